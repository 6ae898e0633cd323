/*
 * Declares an empty public class with no members, and suppresses unused warnings for it.
 */
package com.torvalio.sdzh;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
