/*
 * Declares an empty public class with no fields or methods.
 */
package com.dalnebex.responses;

public class test {
}
