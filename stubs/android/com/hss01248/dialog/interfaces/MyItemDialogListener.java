/* Stand-in for DialogUtil (com.hss01248.dialog.interfaces.MyItemDialogListener): a tap on one item of an item dialog. */
package com.hss01248.dialog.interfaces;

public abstract class MyItemDialogListener {
    public abstract void onItemClick(CharSequence text, int position);
}
