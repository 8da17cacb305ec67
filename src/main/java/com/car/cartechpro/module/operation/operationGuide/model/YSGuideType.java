/*
 * Integer codes for the kinds of guide node, held as interface constants.
 */
package com.car.cartechpro.module.operation.operationGuide.model;

public interface YSGuideType {

    int none = 0;
    int quetion = 1;
    int answer = 2;
    int backup = 3;
    int normal = 4;

}
