/*
 * Holds the text view of one message row, stored as the row's tag.
 */
package app.evtavia;

import android.widget.TextView;

class SmsViewHolder {
    TextView smsText;
}
