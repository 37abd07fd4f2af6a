/*
 * Loads and saves the app's favorites, reminders, message lists and settings as XML files in
 * private app storage, and hands parsing and writing to a new XmlCodec on each call. Books,
 * message categories and default reminders are read from a private file first, and from the
 * bundled asset of the same name when that file is missing. Caught errors are logged or printed,
 * not rethrown. A failed list load returns null, a failed settings load returns built-in defaults,
 * and a failed save is silent.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import app.entity.AppConfig;
import app.entity.ImageEntity;
import app.entity.NoteEntity;
import app.entity.RemindEntity;

/**
 * @Title: DataStore.java
 * @Description: 默认参数加载
 */
public class DataStore {
	/**默认签名档：软件推荐语和下载地址*/
	public static final String DEFAULT_SIGN = "来自祝福通，2014马年最火祝福提醒软件。" +
			"http://downloads.example:1086/others/EvtaViaFree.apk";
	/**
	 * Each method reassigns this before use, so nothing carries over between calls.
	 */
	private XmlCodec xmlCodec;
/**获取关注列表*/
	public List loadFavorites(Activity activity){		
		InputStream inputStream = null;
		List<String> Lists = null;
		try {
			// Any failure, a missing file included, returns null rather than an empty list.
			inputStream = activity.openFileInput("favorite.xml");
			xmlCodec=new XmlCodec();
			Lists = xmlCodec.parseFavorites(inputStream);
		} catch (Exception e) {
			Log.e("XML",e.getMessage());
		}		
		return Lists;     
	}
	/**获取所有短信信息*/
	public List loadBooks(Activity activity,int order,int category,String hot,String like){		
		InputStream inputStream = null;
		List<NoteEntity> Lists = null;
		try {
			// A missing private copy falls back to the bundled asset; if both opens fail,
			// inputStream is still null when it is handed to parseBooks.
			inputStream = activity.openFileInput("SmsDB.xml");
		} catch (FileNotFoundException e2) {
			Log.e("XML",e2.getMessage());			
			try {
				inputStream = activity.getResources().getAssets().open("SmsDB.xml");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		try {
			xmlCodec=new XmlCodec();
			Lists = xmlCodec.parseBooks(inputStream,order,hot,like,category);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Lists;     
	}
	/**获取所有系统设置*/
	public AppConfig loadConfig(Context context){		
		InputStream inputStream = null;
		AppConfig Config = null;
		try {
			inputStream = context.openFileInput("config.xml");
			xmlCodec=new XmlCodec();
			Config = xmlCodec.parseConfig(inputStream);
			// parseConfig leaves absent elements unset, so these checks give older or partial
			// files defaults for four fields.
			if(Config.getAutoPush()==null){
				Config.setAutoPush(Boolean.valueOf(true));
			}
			if(Config.getSignContent()==null){
				Config.setSignContent(DEFAULT_SIGN);			
			}
			if(Config.getShowWelcome()==null){
				Config.setShowWelcome(Boolean.valueOf(true));
		
			}
			if(Config.getRemoveAdDate()==null){
				// Kept non-null for saveConfig, whose serializer writes removeAdDate without
				// appending "".
				Config.setRemoveAdDate("");
		
			}
			Log.i("XML",Config.toString());
			
		} catch (Exception e) {
			Log.e("XML",e.getMessage());
			// Any failure, including a first run with no config.xml, yields a full default config
			// instead of null.
			Config = new AppConfig();
			Config.setDbVersionName("2.0.140121");
			Config.setDbVersionCode(10);
			Config.setShowWelcome(Boolean.valueOf(true));
			Config.setAutoPush(Boolean.valueOf(true));
			Config.setCanChangeSign(false);
			Config.setSignContent(DEFAULT_SIGN);
			
			Config.setRemoveAdDate("");
		}
		return Config;     
	}
	/**保存关注列表*/
	public void saveFavorites(Activity activity,List<String>favorites){		
		
		try {
			xmlCodec=new XmlCodec();
			String xml = xmlCodec.serializeFavorites(favorites);
            System.out.println(xml);
            // MODE_PRIVATE replaces any existing file, and the UTF-8 bytes match the encoding the
            // serializer declares.
            OutputStream output = activity.openFileOutput("favorite.xml", Context.MODE_PRIVATE);
            output.write(xml.getBytes("UTF-8"));
            output.close();

		} catch (Exception e) {
			Log.e("XML",e.getMessage());
		}
		
	}
	/**保存设置信息*/
	public void saveConfig(Context context,AppConfig Config){		
		
		try {
			xmlCodec=new XmlCodec();
			String xml = xmlCodec.serializeConfig(Config);
            System.out.println(xml);
            OutputStream output = context.openFileOutput("config.xml", Context.MODE_PRIVATE);
            output.write(xml.getBytes("UTF-8"));
            output.close();

		} catch (Exception e) {
			Log.e("XML",e.getMessage());
		}
		
	}
	/**列出短信栏目信息*/
	public List loadSmsCategories(Activity activity){		
		InputStream inputStream = null;
		List<ImageEntity> Lists = null;
		try {
			// Same fallback as loadBooks: the bundled asset is used only when no private copy
			// exists.
			inputStream = activity.openFileInput("sms_category.xml");
		} catch (FileNotFoundException e2) {
			Log.e("XML",e2.toString());			
			try {
				inputStream = activity.getResources().getAssets().open("sms_category.xml");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		try {
			xmlCodec=new XmlCodec();
			Lists = xmlCodec.parseSmsCategories(inputStream);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Lists;     
	}
	/**提醒时间列表*/
	public List loadReminds(Context context){		
		InputStream inputStream = null;
		List<RemindEntity> Lists = null;
		try {
			// There is no asset fallback here, so a missing myreminds.xml returns null.
			inputStream = context.openFileInput("myreminds.xml");
			xmlCodec=new XmlCodec();
			Lists = xmlCodec.parseReminds(inputStream);
		} catch (Exception e) {
			Log.e("XML",e.toString());
		}		
		return Lists;     
	}
	
	

	/**保存提醒时间信息*/
	public void saveReminds(Activity activity,List<RemindEntity>reminds){		
		
		try {
			xmlCodec=new XmlCodec();
			String xml = xmlCodec.serializeReminds(reminds);
            System.out.println(xml);
            // Each date is saved as computeNextDate() gives it, so reloading yields that next
            // occurrence.
            OutputStream output = activity.openFileOutput("myreminds.xml", Context.MODE_PRIVATE);
            output.write(xml.getBytes("UTF-8"));
            output.close();

		} catch (Exception e) {
			Log.e("XML",e.getMessage());
		}
		
	}
	
	/**默认提醒时间列表*/
	public List loadDefaultReminds(Context context){		
		InputStream inputStream = null;
		List<RemindEntity> Lists = null;
		try {
			// Reads reminds.xml, not the myreminds.xml that saveReminds writes, so the defaults
			// stay apart from the user's own list.
			inputStream = context.openFileInput("reminds.xml");
		} catch (FileNotFoundException e1) {
			Log.e("XML",e1.toString());
			try {
				inputStream=context.getResources().getAssets().open("reminds.xml");
			} catch (IOException e2) {
				e2.printStackTrace();
				Log.e("XML",e2.toString());	
			}
		}	
		try {
			xmlCodec=new XmlCodec();
			Lists = xmlCodec.parseReminds(inputStream);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Lists;     
	}
}
