/*
 * Empty marker interface for model types; it declares no methods.
 */
package com.base.common.act.base;

public interface BaseModel {

}
