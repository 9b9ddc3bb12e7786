/*
 * Hosts the main list of dated events, kept in the static fields datas and mba so that AddItem
 * adds to the same list and refreshes the same adapter. onCreate asks for storage permissions,
 * opens About on the first launch, loads the list from datas.json in the app's external files
 * folder, then binds it to the list view. Index 0 holds a "添加" entry: tapping it opens AddItem and
 * long-pressing it opens About, while a long press on any other row deletes that row and rewrites
 * the file.
 */
package com.altavan.importantday;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.altavan.importantday.databinding.ActivityMainBinding;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class MainActivity extends Activity {
    private ActivityMainBinding binding;



    public static MyBaseAdapter mba;
    private ListView lv;
    public static ArrayList<ItemData> datas;

    /**
     * 检测文件权限
     * 获取和写入文件
     */
    void getPermission(){
        String[] myPermisstion={
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        for (String per : myPermisstion) {
            // Each missing permission is requested on its own with request code 0.
            if (ContextCompat.checkSelfPermission(this.getApplicationContext(), per) == PackageManager.PERMISSION_DENIED){
                //权限没有开启 那么会返回PERMISSION_DENIED
                //所以先申请权限
                //shouldShowRequestPermissionRationale
                //true表示需要提示，false表示不需要
                final String[] pers={per};
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,per)) {
                    requestPermissions(pers,0);
                } else {
                    //不需要提示
                    //申请权限
                    requestPermissions(pers,0);
                    Toast.makeText(getApplicationContext(),"请前往应用设置给予权限",Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getPermission();

        //判断是不是第一次
        SharedPreferences sharedPreferences=getSharedPreferences("all",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // A missing "first" key reads as true, so only the first launch opens About and then
        // stores false; commit writes synchronously.
        if(sharedPreferences.getBoolean("first",true)){
            //第一次进入 显示关于界面
            Intent intent=new Intent(MainActivity.this,About.class);
            startActivity(intent);
            editor.putBoolean("first",false);
            editor.commit();
        }

        // Must run before the adapter is made, since MyBaseAdapter keeps a reference to this list
        // rather than a copy.
        loadDatas();

        //标签列表
        mba=new MyBaseAdapter(this,datas);
        lv=findViewById(R.id.my_list);
        lv.setAdapter(mba);
        //点击 列表子项
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Rows are told apart by title, so any entry titled "添加" acts as the add entry on both
            // tap and long press.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //判断title 然后执行不同操作
                if(datas.get(position).getTitle().equals("添加")){
                    Intent intent =new Intent(MainActivity.this,AddItem.class);
                    //点击添加后 进入新的Activity 编辑
                    startActivity(intent);
                }else {
                    //提示长按删除
                    Toast.makeText(getApplicationContext(),"长按删除",Toast.LENGTH_SHORT).show();
                }
            }
        });
        //长按删除事件
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                //判断是 添加还是别的选项
                if(datas.get(position).getTitle().equals("添加")){
                    Intent intent =new Intent(MainActivity.this,About.class);
                    //长按添加后 进入新的Activity 显示
                    startActivity(intent);

                }else {
                    //长按删除
                    datas.remove(position);
                    // After the removal by position, the view is refreshed and datas.json is
                    // rewritten from what remains.
                    Toast.makeText(getApplicationContext(),"删除完成",Toast.LENGTH_SHORT).show();
                    mba.notifyDataSetChanged();
                    Tools.UpdateListDataToFile(getApplicationContext(),datas);
                }
                // Returning true consumes the long press, so the tap listener does not also fire.
                return true;
            }
        });

    }

    /**
     * 从文件读取数据
     * 并转换成对象列表
     */
    private void loadDatas(){
        // A new list is built on each load, with the "添加" entry first and the loaded items after
        // it; Tools drops every entry titled "添加" before writing.
        datas=new ArrayList<ItemData>();
        datas.add(new ItemData("添加",0,Color.GREEN));


        File opf;
        // The file is skipped only when storage is both unmounted and removable; otherwise the
        // path is the app's external files folder plus "/datas.json", the same path Tools writes.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) &&
                Environment.isExternalStorageRemovable()) {
            //在外部存储器上不可读写
                opf=null;
        }else {
            //获取应用外部文件路径
            opf=new File(getExternalFilesDir(null).getPath()+"/datas.json");
        }


        // With no readable external storage there is no file, so the list holds just the "添加" entry.
        if (opf == null) {
            return;
        }

        // If the file is missing or a read fails, jsonStr keeps this initial value and the parsing
        // below is skipped, leaving only the "添加" entry.
        String jsonStr = "q";

        try {
            FileInputStream fis = new FileInputStream(opf);
            //读取整个文件
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffs=new byte[1024];
            int hasRead;
            while ((hasRead = fis.read(buffs)) != -1) {
                bos.write(buffs,0,hasRead);
            }
            jsonStr=bos.toString();
            fis.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


        if(jsonStr.equals("q")) {
        }else {
            // 已经存在json字符串
            JSONArray jsonArray = JSONArray.parseArray(jsonStr);
            for (int i = 0; i < jsonArray.size(); i++) {
                // Each element is serialized and parsed again into a JSONObject; time is read as a
                // long, and a missing color falls back to Color.GREEN.
                JSONObject jo = JSONObject.parseObject(jsonArray.get(i).toString());
                ItemData itd = new ItemData(jo.getString("title"), jo.getLong("time"), (Integer) jo.getOrDefault("color",Color.GREEN));
                datas.add(itd);

            }
        }

    }


}
