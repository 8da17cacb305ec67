/*
 * Contract for turning a resource of one type into a resource of another, given options.
 */
package transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.option.h_2;

import v.v_2;

public interface ResourceTranscoder<Z,R> {
    /**
     * 转换数据格式
     */
    @Nullable v_2<R> transcode(@NonNull v_2<Z> toTranscode, @NonNull h_2 options);
}
