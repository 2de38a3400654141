/*
 * Keeps one shared u_2, built around z_2(22), created once when the class loads.
 */
package app.state;

import app.lazy.z_2;

import v0.u_2;

public abstract class StateDefaults {
    public static final u_2 defaultScheduler = new u_2(new z_2(22));
}
