/*
 * Stores and reads single values in the private preferences file "config". The typed
 * SharedPreferences call is chosen from the runtime type of the value or the default. A value
 * saved with setParam is read back by passing getParam a default of the same type, and callers
 * cast the Object result.
 */
package cn.zalnovan.information.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences（文件 config）存取，按值的类型保存和读取
 */
public class SPUtils {
    private static final String FILE_NAME = "config";

    /**
     * 保存数据，支持 String、Integer、Boolean、Float、Long
     */
    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        // Other types, and null, write nothing, though the empty edit is still committed.
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        }
        // commit writes synchronously and returns only after the file is saved.
        editor.commit();
    }

    /**
     * 读取数据，返回值的类型与默认值相同
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // The default's type picks the getter; e.g. a default of 0 reads an int, so a key stored
        // as a String throws ClassCastException.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A default of any other type, or null, returns null.
        return null;
    }
}
