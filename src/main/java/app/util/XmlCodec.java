/*
 * Converts the app's favorites, settings, reminders, message books and message categories between
 * objects and XML text, using Android's pull parser and serializer. The serialize methods build a
 * whole document in memory and return it as a string, leaving file writing to the caller. The
 * parse methods read a stream event by event. Each list parser creates its list at START_DOCUMENT,
 * starts a new entity at the record's opening tag, fills fields from the text after each field
 * tag, and appends the entity at the record's closing tag. Where a format has both directions,
 * element names must match exactly for a saved file to load again.
 */
package app.util;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import app.entity.AppConfig;
import app.entity.ImageEntity;
import app.entity.NoteEntity;
import app.entity.RemindEntity;

/**
 * @Title: XmlCodec.java
 * @Description:xml文件序列化与反序列化
 */
public class XmlCodec {

	
	/**将关注的ID实例列表解析为字符串*/
	public String serializeFavorites(List<String>favorites) throws IOException{

		XmlSerializer serializer = Xml.newSerializer();
		StringWriter writer = new StringWriter();
        serializer.setOutput(writer);
        // Declares UTF-8 with standalone set; the caller writes the string as UTF-8 bytes, so the
        // declaration and the file agree.
        serializer.startDocument("UTF-8", true);
        serializer.startTag("", "favorite");
        // Writes one id element per entry, in list order; an empty list yields an empty favorite
        // element, which parseFavorites reads back as an empty list.
        for (String id : favorites) {
        	   
        	serializer.startTag("", "id");
        	serializer.text(id);
        	serializer.endTag("", "id");
        	
        }
        serializer.endTag("", "favorite");
        serializer.endDocument();
        return writer.toString();
	}
	
	/**将设置AppConfig实例解析为字符串*/
	public String serializeConfig(AppConfig config) throws IOException{

		XmlSerializer serializer = Xml.newSerializer();
		StringWriter writer = new StringWriter();
        serializer.setOutput(writer);
        serializer.startDocument("UTF-8", true);
        serializer.startTag("", "config");
   
        serializer.startTag("", "removeAdDate");
    	// This is the only field written without appending "", so the caller must supply a
    	// non-null value.
    	serializer.text(config.getRemoveAdDate());
    	serializer.endTag("", "removeAdDate");
    	
        serializer.startTag("", "dbVersionCode");
    	serializer.text(config.getDbVersionCode()+"");
    	serializer.endTag("", "dbVersionCode");
    	
        serializer.startTag("", "dbVersionName");
    	serializer.text(config.getDbVersionName()+"");
    	serializer.endTag("", "dbVersionName");
    	
        serializer.startTag("", "showWelcome");
    	// Appending "" turns a null Boolean into the text "null", which parseConfig reads back as
    	// false.
    	serializer.text(config.getShowWelcome()+"");
    	serializer.endTag("", "showWelcome");
    	
        serializer.startTag("", "autoPush");
    	serializer.text(config.getAutoPush()+"");
    	serializer.endTag("", "autoPush");
    	
        serializer.startTag("", "canChangeSign");
    	serializer.text(config.isCanChangeSign()+"");
    	serializer.endTag("", "canChangeSign");
    	
        serializer.startTag("", "signContent");
    	serializer.text(config.getSignContent()+"");
    	serializer.endTag("", "signContent");
    		
        serializer.endTag("", "config");
        serializer.endDocument();
        return writer.toString();
	}
	
	/**将提醒实例列表解析为字符串*/
	public String serializeReminds(List<RemindEntity>reminds) throws IOException{

		XmlSerializer serializer = Xml.newSerializer();
		StringWriter writer = new StringWriter();
        serializer.setOutput(writer);
        serializer.startDocument("UTF-8", true);
        serializer.startTag("", "RemindEntities");
        // Each reminder becomes one RemindEntity element whose child names match the ones
        // parseReminds looks for.
        for (RemindEntity remind : reminds) {
        	   
        	serializer.startTag("", "RemindEntity");
        	
        	serializer.startTag("", "title");
        	serializer.text(remind.getTitle());
        	serializer.endTag("", "title");
        	
        	serializer.startTag("", "date");
        	// The date element holds computeNextDate(), which parseReminds restores through
        	// setDate.
        	serializer.text(remind.computeNextDate());
        	serializer.endTag("", "date");
        	
        	serializer.startTag("", "smsCategory");
        	serializer.text(remind.getSmsCategory()+"");
        	serializer.endTag("", "smsCategory");
        	
        	serializer.startTag("", "type");
        	serializer.text(remind.getType()+"");
        	serializer.endTag("", "type");
        	
        	serializer.startTag("", "regular");
        	serializer.text(remind.getRegular()+"");
        	serializer.endTag("", "regular");
        	
        	serializer.startTag("", "regularKey");
        	serializer.text(remind.getRegularKey()+"");
        	serializer.endTag("", "regularKey");
        	
        	serializer.startTag("", "repeat");
        	serializer.text(remind.isRepeat()+"");
        	serializer.endTag("", "repeat");
        	
        	serializer.startTag("", "onTop");
        	serializer.text(remind.isOnTop()+"");
        	serializer.endTag("", "onTop");
        	
        	serializer.endTag("", "RemindEntity");
        }
        serializer.endTag("", "RemindEntities");
        serializer.endDocument();
        return writer.toString();
	}
	
	/** 解析关注列表*/
	public List parseFavorites( InputStream inStream )throws IOException,XmlPullParserException {
		List<String> favorites = null;
		String favorite_id=null;
		XmlPullParser parser = Xml.newPullParser();
		// The stream is read as UTF-8, matching how the save methods encode their text.
		parser.setInput(inStream, "UTF-8");
		int eventType = parser.getEventType();
		
		while(eventType != XmlPullParser.END_DOCUMENT){
			switch(eventType){
			case XmlPullParser.START_DOCUMENT://解析xml
				// The list exists from the first event, so a document with no id elements returns
				// an empty list rather than null.
				favorites = new ArrayList<String>();
				break;
			case XmlPullParser.START_TAG:
				if(parser.getName().equals("id")){
					// Moves from the opening tag to its text; the loop's own next() then lands on
					// the closing tag, where the id is added.
					parser.next();
					favorite_id = parser.getText();
				}				
				break;
			case XmlPullParser.END_TAG:
				if(parser.getName().equals("id")){
					// Adds whatever text was captured for this id, then resets favorite_id so each
					// entry takes only its own text.
					favorites.add(favorite_id);
					favorite_id=null;
				}
				break;	
			}
			eventType = parser.next();
		}
		return favorites;
	}
	/** 解析短信栏目*/
	public List parseBooks( InputStream inStream,int order,String hot,String like,int category)throws IOException,XmlPullParserException {
		List<NoteEntity> notes = null;
		NoteEntity note=null;
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(inStream, "UTF-8");
		int eventType = parser.getEventType();
		
		while(eventType != XmlPullParser.END_DOCUMENT){
			switch(eventType){
			case XmlPullParser.START_DOCUMENT://解析xml
				notes = new ArrayList<NoteEntity>();
				break;
			case XmlPullParser.START_TAG:
				if(parser.getName().equals("book")){
					note=new NoteEntity();
				}else if(parser.getName().equals("id")){
					parser.next();
					// id and category must be integer text; any other value throws
					// NumberFormatException out of parseBooks, and the whole list is lost.
					note.setId(Integer.parseInt(parser.getText()));					
				}else if(parser.getName().equals("title")){
					parser.next();
					note.setTitle(parser.getText());					
				}else if(parser.getName().equals("content")){
					parser.next();
					note.setContent(parser.getText());					
				}else if(parser.getName().equals("category")){
					parser.next();
					note.setCategory(Integer.parseInt(parser.getText()));										
				}
				break;
			case XmlPullParser.END_TAG:
				if(parser.getName().equals("book")){
					// Each filter is off (-1, or "" for like) or must match. With order -1,
					// category 3 and like "", every book of category 3 is kept.
					if((order==-1||note.getId()==order)
							&&(category==-1||note.getCategory()==category)
							&&(like.equals("")||note.getContent().contains(like))){
						// A book is dropped when any filter fails. order is matched against the
						// book's id, so a non-negative order keeps only books with that id.
						notes.add(note);
					}
					// note is cleared after each book, kept or dropped, so a later field tag never
					// writes into a finished book.
					note=null;					
				}
				break;	
			}
			eventType = parser.next();
		}
		return notes;
	}
	
	/** 解析节日信息*/
	public List parseReminds( InputStream inStream )throws IOException,XmlPullParserException {
		List<RemindEntity> reminds = null;
		RemindEntity remind = null;
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(inStream, "UTF-8");
		int eventType = parser.getEventType();
		
		while(eventType != XmlPullParser.END_DOCUMENT){
			switch(eventType){
			case XmlPullParser.START_DOCUMENT://解析xml
				reminds = new ArrayList<RemindEntity>();
				break;
			case XmlPullParser.START_TAG:
				if(parser.getName().equals("RemindEntity")){
					remind=new RemindEntity();
				}else if(parser.getName().equals("title")){
					parser.next();
					remind.setTitle(parser.getText());					
				}else if(parser.getName().equals("date")){
					parser.next();
					remind.setDate(parser.getText());					
				}else if(parser.getName().equals("smsCategory")){
					parser.next();
					remind.setSmsCategory(Integer.parseInt(parser.getText()));					
				}else if(parser.getName().equals("type")){
					parser.next();
					remind.setType(Integer.parseInt(parser.getText()));					
				}else if(parser.getName().equals("regular")){
					parser.next();
					remind.setRegular(Integer.parseInt(parser.getText()));						
				}else if(parser.getName().equals("regularKey")){
					parser.next();
					remind.setRegularKey(parser.getText());					
				}else if(parser.getName().equals("repeat")){
					parser.next();
					// Boolean.parseBoolean returns true only for "true", ignoring case, so any
					// other text, including "null", gives false.
					remind.setRepeat(Boolean.parseBoolean(parser.getText()));					
				}else if(parser.getName().equals("onTop")){
					parser.next();
					remind.setOnTop(Boolean.parseBoolean(parser.getText()));					
				}
				break;
			case XmlPullParser.END_TAG:
				if(parser.getName().equals("RemindEntity")){
					// A reminder is added only when a RemindEntity end tag closes it; the
					// reference is then cleared so the next record starts fresh.
					reminds.add(remind);
					remind=null;					
				}
				break;	
			}
			eventType = parser.next();
		}
		return reminds;
	}
	
		
	/** 解析系统设置信息*/
	public AppConfig parseConfig( InputStream inStream )throws IOException,XmlPullParserException {
		AppConfig config = null;
		
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(inStream, "UTF-8");
		int eventType = parser.getEventType();
		
		while(eventType != XmlPullParser.END_DOCUMENT){
			// Settings form a single record, so there is no END_TAG case. Each field tag writes
			// straight into the one config created at START_DOCUMENT, and a field missing from the
			// file stays as the new AppConfig left it.
			switch(eventType){
			case XmlPullParser.START_DOCUMENT://解析xml
				config = new AppConfig();
				break;
			case XmlPullParser.START_TAG:
				if(parser.getName().equals("removeAdDate")){
					parser.next();
					config.setRemoveAdDate(parser.getText());					
				}else if(parser.getName().equals("dbVersionCode")){
					parser.next();
					// Non-integer text throws NumberFormatException, and the caller gets no
					// config.
					config.setDbVersionCode(Integer.parseInt(parser.getText()));					
				}else if(parser.getName().equals("dbVersionName")){
					parser.next();
					config.setDbVersionName(parser.getText());					
				}else if(parser.getName().equals("showWelcome")){
					parser.next();
					// Stored as a Boolean object. When the element is absent the setter is never
					// called, and DataStore.loadConfig checks for that case with null.
					config.setShowWelcome(Boolean.valueOf(Boolean.parseBoolean(parser.getText())));					
				}else if(parser.getName().equals("autoPush")){
					parser.next();
					config.setAutoPush(Boolean.valueOf(Boolean.parseBoolean(parser.getText())));						
				}else if(parser.getName().equals("canChangeSign")){
					parser.next();
					config.setCanChangeSign(Boolean.parseBoolean(parser.getText()));					
				}else if(parser.getName().equals("signContent")){
					parser.next();
					config.setSignContent(parser.getText());					
				}
				break;
			}
			eventType = parser.next();
		}
		return config;
	}
	
	/** 解析节日提醒分类列表*/
	public List parseSmsCategories( InputStream inStream )throws IOException,XmlPullParserException {
		List<ImageEntity> images = null;
		ImageEntity image = null;
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(inStream, "UTF-8");
		int eventType = parser.getEventType();
		
		while(eventType != XmlPullParser.END_DOCUMENT){
			switch(eventType){
			case XmlPullParser.START_DOCUMENT://解析xml
				images = new ArrayList<ImageEntity>();
				break;
			case XmlPullParser.START_TAG:
				// Categories are wrapped in SmsCategory elements; the id, name, type and imgUri
				// children fill the current ImageEntity, and only id is parsed as a number.
				if(parser.getName().equals("SmsCategory")){
					image=new ImageEntity();
				}else if(parser.getName().equals("id")){
					parser.next();
					image.setId(Integer.parseInt(parser.getText()));					
				}else if(parser.getName().equals("name")){
					parser.next();
					image.setName(parser.getText());					
				}else if(parser.getName().equals("type")){
					parser.next();
					image.setType(parser.getText());					
				}else if(parser.getName().equals("imgUri")){
					parser.next();
					image.setImgUri(parser.getText());					
				}
				break;
			case XmlPullParser.END_TAG:
				if(parser.getName().equals("SmsCategory")){
					// Appended as each category closes, so the returned list follows the file's
					// order.
					images.add(image);
					image=null;					
				}
				break;	
			}
			eventType = parser.next();
		}
		return images;
	}
	
}
