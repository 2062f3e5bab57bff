// Stand-in for the Fabric SDK (not served): a kit that Fabric.with(...) starts.
package io.fabric.sdk.android;

/** A unit handed to Fabric.with. */
public abstract class Kit {
}
