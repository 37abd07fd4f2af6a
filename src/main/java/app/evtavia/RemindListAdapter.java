/*
 * Adapter that draws each remind as a row with its title, its next date plus weekday, the days
 * until or since that date, and a type icon and background. Rows are recycled through
 * RemindViewHolder, so child views are looked up once per inflated row. getItem and getItemId both
 * work from the list position.
 */
package app.evtavia;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.entity.RemindEntity;
import app.util.RemindUtil;

/**
 * 调度列表适配器
 */
public class RemindListAdapter extends BaseAdapter {
    final RemindsActivity activity;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Raw list; getView casts every element to RemindEntity.
     */
    ArrayList items;

    public RemindListAdapter(RemindsActivity act, Context context, ArrayList items) {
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
        RemindViewHolder holder = null;
        // A new row is inflated only when no recycled view is offered. Its holder is stored as the
        // view tag and read back when the view is reused.
        if (convertView == null) {
            holder = new RemindViewHolder(this);
            convertView = inflater.inflate(R.layout.remind_listitem, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.TV_JieRiName);
            holder.dateView = (TextView) convertView.findViewById(R.id.TV_Date);
            holder.dayCountView = (TextView) convertView.findViewById(R.id.TV_DayCount);
            holder.tipView = (TextView) convertView.findViewById(R.id.TV_Tip);
            holder.iconView = (ImageView) convertView.findViewById(R.id.IV_JirRiImg);
            holder.colorLayout = (RelativeLayout) convertView.findViewById(R.id.RL_Color);
            convertView.setTag(holder);
        } else {
            holder = (RemindViewHolder) convertView.getTag();
        }

        // Stays empty if parsing fails, so the date line then ends with a single space.
        String week = "";
        try {
            // computeNextDate must return yyyy-MM-dd text. Date.getDay() gives 0 for Sunday
            // through 6 for Saturday, and that value indexes week_name_list, which needs seven
            // names in that order.
            Date tempDate = new SimpleDateFormat("yyyy-MM-dd")
                    .parse(((RemindEntity) items.get(position)).computeNextDate());
            week = activity.getResources().getStringArray(
                    R.array.week_name_list)[tempDate.getDay()];

            long dayCount = RemindUtil
                    .daysBetween(((RemindEntity) items.get(position)).computeNextDate());
            // A negative count means the date has passed. For example, -3 shows the past label
            // with "3", and 5 shows the remaining label with "5".
            if (dayCount < 0) {
                holder.tipView.setText("已过");
                holder.dayCountView.setText(-dayCount + "");
            } else {
                holder.tipView.setText("还有");
                holder.dayCountView.setText(dayCount + "");
            }
        } catch (Exception ex) {
            // A parse or lookup failure only clears the count text; the title, date, icon and
            // background below are still set.
            Log.d("tt", ex.getMessage());
            holder.dayCountView.setText("");
        }
        holder.titleView.setText(((RemindEntity) items.get(position)).getTitle());
        holder.dateView.setText(((RemindEntity) items.get(position)).computeNextDate() + " " + week);
        // 设置类型
        holder.iconView.setImageResource(activity.iconResIds[((RemindEntity) items
                .get(position)).getType()]);
        // getType() indexes iconResIds on the line above and iconResIdsGray here, so every type
        // must be a valid index into both arrays.
        holder.colorLayout.setBackgroundResource(activity.iconResIdsGray[((RemindEntity) items
                .get(position)).getType()]);
        return convertView;
    }
}
