/*
 * Feeds the shared event list to the main list view, one row per ItemData showing its title in its
 * color and the number of days until its date. It reads the list it was given directly, so changes
 * made elsewhere appear after notifyDataSetChanged.
 */
package com.altavan.importantday;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;

/**
 * 实现列表内容的展示
 */
public class MyBaseAdapter extends BaseAdapter{

    ArrayList<ItemData> datalist;
    Context context;
    public MyBaseAdapter(Context con, ArrayList<ItemData> datas) {
        super();
        this.datalist = datas;
        this.context=con;
    }

    @Override
    public int getCount() {
        return datalist.size();
    }

    @Override
    public ItemData getItem(int position) {
        return datalist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; the listeners in MainActivity work from position instead.
        return 0L;
    }

    /**
     * Inflates a new row on each call; convertView is not reused.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        //创建view
        View mv= LayoutInflater.from(context).inflate(R.layout.my_item,null);

        TextView tv1=mv.findViewById(R.id.day_title);
        tv1.setText(datalist.get(position).getTitle());
        // The day count is taken from now to the item's time; an event at midnight tomorrow seen
        // at noon today is 12 hours away, which Tools truncates to 0.
        tv1.setTextColor(datalist.get(position).getColor());

        ((TextView)mv.findViewById(R.id.day_day)).setText("还有[ "+Tools.differentDaysByMillisecond(new Date(),new Date(datalist.get(position).getTime()))+ " ]天");

        // For the "添加" entry, its title view alone is restyled and returned in place of the row,
        // so no day count shows.
        if(tv1.getText().equals("添加")){
            tv1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            tv1.setTextColor(Color.GREEN);
            //内边距
            tv1.setPadding(0,10,0,10);
            //对齐方式
            tv1.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);

            return tv1;
        }
        return mv;
    }
}
