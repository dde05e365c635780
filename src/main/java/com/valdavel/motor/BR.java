/*
 * _all is 0, the field id that means every property of an observed object changed.
 */
package com.valdavel.motor;

/**
 * Ids of the observed properties. The bindings compare field changes with _all; their variable
 * ids are written as literals.
 */
public class BR {
  public static final int _all = 0;
}
