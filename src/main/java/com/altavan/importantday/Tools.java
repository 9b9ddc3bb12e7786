/*
 * Holds two static helpers: a day count between two dates for list rows, and a writer that saves
 * the event list as JSON to datas.json in the app's external files folder, replacing the file on
 * each call. MainActivity and AddItem call the writer after changing the shared list.
 */
package com.altavan.importantday;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

/**
 * 各种工具集合
 */
public class Tools {
    public static  int differentDaysByMillisecond(Date date1,Date date2)
    {
        // Integer division truncates toward zero: 36 hours ahead gives 1, while 12 hours ahead or
        // 12 hours past gives 0, and 30 hours past gives -1.
        return (int) ((date2.getTime()- date1.getTime()) / (1000*3600*24));
    }

    //将datas 集合写入文件 覆盖写
    public static void UpdateListDataToFile(Context c,ArrayList<ItemData> datas1){
        //去除 数组里面的添加选项
        ArrayList<ItemData> list2=new ArrayList<ItemData>();
        // Skipping these means the saved file has no entry titled "添加", since MainActivity inserts
        // its own on load.
        for(ItemData i:datas1) {
            if(i.getTitle().equals("添加")){

                continue;
            }

            list2.add(i);
        }

        //地址
        File opf;
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && Environment.isExternalStorageRemovable()) {
            //在外部存储器上不可读写
            opf=null;
        }else {
            opf=new File(c.getExternalFilesDir(null).getPath()+"/datas.json");
        }

        if (opf == null) {
            Toast.makeText(c,"数据文件错误",Toast.LENGTH_SHORT).show();
            return;
        }

        String jsonStr=JSON.toJSONString(list2);

        //写入文件
        // Replaces the whole file with the current list on each call. The stream closes even when
        // the write fails.
        try (FileOutputStream fos1=new FileOutputStream(opf)) {//SD卡文件写入
            fos1.write(jsonStr.getBytes());//字符串转字节码
        } catch (FileNotFoundException e) {
            Toast.makeText(c,"数据文件错误",Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(c,"文件写入错误",Toast.LENGTH_SHORT).show();
        }
    }
}
