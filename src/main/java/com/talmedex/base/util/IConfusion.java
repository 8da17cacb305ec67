package com.talmedex.base.util;

import db.ConfusionMarker;

/**
 * 该接口只是用于标注某些类
 */
@ConfusionMarker
public interface IConfusion {
}
