/*
 * Keeps the current value and the one before it; hasChanged compares references, so it is false
 * until a set changes the value.
 */
package com.solbedex;

final class ValueHolder<T> {
    private T value;
    private T previousValue;

    final T getValue() {
        return value;
    }

    final void setValue(T newValue) {
        previousValue = value;
        value = newValue;
    }

    final boolean hasChanged() {
        return value != previousValue;
    }
}
