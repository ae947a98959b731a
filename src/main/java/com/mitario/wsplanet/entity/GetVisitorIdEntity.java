package com.mitario.wsplanet.entity;

/**
 * @类名称： GetVisitorIdEntity
 */
public class GetVisitorIdEntity {

}
