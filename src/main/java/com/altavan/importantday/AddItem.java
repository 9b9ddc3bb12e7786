/*
 * Collects a title, a year, month and day, and a color choice, then appends a new ItemData to the
 * list that MainActivity keeps in its static field datas. The button runs addDataToAll, which
 * parses the date, maps the seek bar position to a color, saves the whole list through
 * Tools.UpdateListDataToFile, refreshes MainActivity's adapter and closes the screen. The seek bar
 * listener only recolors the button text to preview the choice. It relies on MainActivity having
 * already filled datas and mba.
 */
package com.altavan.importantday;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 实现向列表添加内容
 */
public class AddItem extends Activity {
    EditText nameInput;
    EditText yearInput;
    EditText monthInput;
    EditText dayInput;
    SeekBar colorSeekBar;
    Button addAllButton;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_item);

        addAllButton=findViewById(R.id.add_data_to_all);
        nameInput=findViewById(R.id.event_name);
        yearInput=findViewById(R.id.event_year);
        colorSeekBar=findViewById(R.id.color_select);
        monthInput=findViewById(R.id.event_month);
        dayInput=findViewById(R.id.event_day);

        //事件监听
        addAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addDataToAll();
            }
        });

        // Positions 0 to 5 give six colors, and each preview case below matches the color
        // addDataToAll stores for the same position; for example, position 1 gives #FF7600 in
        // both.
        colorSeekBar.setMax(5);
        colorSeekBar.setMin(0);
        colorSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                switch (progress){
                    case 0: addAllButton.setTextColor(Color.parseColor("#ff0000"));break;
                    case 1: addAllButton.setTextColor(Color.parseColor("#FF7600"));break;
                    case 2: addAllButton.setTextColor(Color.parseColor("#ffff00"));break;
                    case 3: addAllButton.setTextColor(Color.parseColor("#00ff00"));break;
                    case 4: addAllButton.setTextColor(Color.parseColor("#00ffe7"));break;
                    case 5: addAllButton.setTextColor(Color.parseColor("#6666ff"));break;
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    /**
     * 向总列表 添加新的项目
     */
    void addDataToAll(){

        String title=nameInput.getText().toString();


        // Empty fields give "--", which fails to parse and ends in the error toast; the inputs
        // "2025", "3" and "7" give "2025-3-7", which the pattern accepts.
        String timeStr=
                yearInput.getText().toString()
                +"-"
                +monthInput.getText().toString()
                +"-"
                +dayInput.getText().toString();

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date date= format.parse(timeStr);
            // Milliseconds since the epoch for midnight of that date in the default time zone, the
            // value MyBaseAdapter later compares with the current time.
            long time=date.getTime();
            int colorNum=colorSeekBar.getProgress();
            int color=Color.GREEN;
            switch (colorNum){
                case 0: color=Color.RED;break;
                case 1: color=Color.parseColor("#FF7600");break;
                case 2: color=Color.YELLOW;break;
                case 3: color=Color.GREEN;break;
                case 4: color=Color.parseColor("#00ffe7");break;
                case 5: color=Color.parseColor("#6666ff");break;
            }
            // 向列表添加新的内容
            MainActivity.datas.add(new ItemData(title,time,color));
            //更新数据到文件
            Tools.UpdateListDataToFile(this,MainActivity.datas);
        } catch (ParseException e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(),"添加错误！",Toast.LENGTH_SHORT).show();
            // Stay on this screen so the user can correct the date.
            return;
        }

        //更新列表，是最大的列表
        MainActivity.mba.notifyDataSetChanged();

        // Reached only after a successful parse and save; the adapter holds the same list object,
        // so the notify above is enough to show the new row, and finish returns to MainActivity.
        finish();

    }
}
