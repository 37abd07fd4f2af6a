/*
 * Adapter that shows each message entry of the remind detail screen as one text row holding its
 * content. A row is inflated from sms_list_item only when no recycled view is offered. Its
 * SmsViewHolder is kept as the view tag, so the text view is looked up once per row. Item ids are
 * simply list positions.
 */
package app.evtavia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import app.entity.NoteEntity;

/**
 * 短信集合列表适配器
 */
public class SmsListAdapter extends BaseAdapter {
    final RemindDetailActivity activity;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Raw list; getView casts each element to NoteEntity.
     */
    ArrayList items;

    public SmsListAdapter(RemindDetailActivity act, Context context, ArrayList items) {
        this.activity = act;
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SmsViewHolder holder = null;
        if (convertView == null) {
            holder = new SmsViewHolder();
            convertView = inflater.inflate(R.layout.sms_list_item, null);
            holder.smsText = (TextView) convertView.findViewById(R.id.TV_Sms);
            convertView.setTag(holder);
        } else {
            // A reused row's tag must be the SmsViewHolder set when the row was inflated.
            holder = (SmsViewHolder) convertView.getTag();
        }
        holder.smsText.setText(((NoteEntity) items.get(position)).getContent());
        return convertView;
    }
}
