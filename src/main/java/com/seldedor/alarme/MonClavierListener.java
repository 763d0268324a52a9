/*
 * Two callbacks: one receives a string on confirm, one signals cancel.
 */
package com.seldedor.alarme;

public interface MonClavierListener {

    void onOkClick(String mdp);

    void onCancelClick();
}
