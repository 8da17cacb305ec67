package com.car.lanrovia.module.main.entity;

/**
 * One row of the home screen's peer ranking: a function name and how often peers used it.
 */
public class CounterPartsEntity {
    public String name;
    public int count;
}
