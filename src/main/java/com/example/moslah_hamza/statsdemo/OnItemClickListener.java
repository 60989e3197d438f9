/*
 * Lets each screen decide what a tap on a drawer row does, given its position.
 */
package com.example.moslah_hamza.statsdemo;

import android.view.View;

/**
 * Receives a tap on a list row: the row's view and its position in the adapter.
 */
public interface OnItemClickListener {
    void onItemClick(View item, int position);
}
