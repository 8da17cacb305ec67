/*
 * Callback that receives a single int value.
 */
package app.login.model;

public interface IntListener {

    void onValue(int value);
}
