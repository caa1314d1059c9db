/*
 * Static helpers around Environment's external storage. They check that it is mounted, return its
 * root path, create directories and delete files.
 */
package com.hw.cbread.utils;

import android.os.Environment;

import java.io.File;

public class SDCardHelper{
   /**
    * 判断SDCard是否存在 [当没有外挂SD卡时，内置ROM也被识别为存在sd卡]
    * 
    * @return
    */
   public static boolean isHasSDCard() {
       String status = Environment.getExternalStorageState();
       // True only for the MEDIA_MOUNTED state; a read-only mount gives false.
       return status.equals(Environment.MEDIA_MOUNTED);
   }

   /**
    * 获取SD卡根目录
    * 
    * @return
    */
   public static String getSDDir() {
       if (isHasSDCard()) {
           return Environment.getExternalStorageDirectory().getAbsolutePath();// 获取跟目录
       } else {
           return null;
       }

   }

   public static void mkDir(String dirPath) {
       File destDir = new File(dirPath);
       if (!destDir.exists()) {
           // mkdirs also creates any missing parent directories; whether it succeeded is not
           // checked.
           destDir.mkdirs();
       }
   }


   /**
    * 删除SD卡上的文件
    * @param fileName
    * @return
    */
   public static boolean deleteSDFile(String fileName) {
       File file = new File(fileName);
       if (!file.exists()) {
           return false;
       } else {
           // Returns true whenever the file existed, whatever delete() returns.
           file.delete();
       }

       return true;
   }



   /**
    * 获得内置SD卡路径
    * @return
    */
   public static String getInnerSDCardPath() {
       return Environment.getExternalStorageDirectory().getPath();
   }

   /**
    * 获取SD卡根目录路径
    * @return
    */
   public static String getSDCardRootPath() {
       String str = getInnerSDCardPath();
       // Keeps only the first path segment: "/storage/emulated/0" splits to "", "storage",
       // "emulated", "0" and yields "/storage".
       String[] paths = str.split("/");
       return "/" + paths[1];
   }
}
