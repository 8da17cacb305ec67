// Stand-in for TwinklingRefreshLayout's footer LoadingView (library not served here): a spinner shown
// at the bottom while a load-more runs.
package com.lcodecore.tkrefreshlayout.footer;

import android.content.Context;
import android.widget.ProgressBar;

public class LoadingView extends ProgressBar {
    public LoadingView(Context context) {
        super(context);
        setIndeterminate(true);
    }
}
