/*
 * Holds app-wide settings as a plain bean: database version name and code, welcome and push flags,
 * the signature editing flag and text, and the ad-removal start date. The only computed member is
 * isHideAD, which reads removeAdDate and decides whether today falls within one month of it.
 * toString includes that result, so printing the object also parses the date and writes three
 * debug log lines.
 */
package app.entity;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AppConfig {
	//去广告的起始日期，超过一个月不再隐藏广告
	private String removeAdDate;

	public void setDbVersionCode(int dbVersionCode) {
		this.dbVersionCode = dbVersionCode;
	}

	public void setShowWelcome(Boolean showWelcome) {
		this.showWelcome = showWelcome;
	}

	public void setDbVersionName(String dbVersionName) {
		this.dbVersionName = dbVersionName;
	}

	private String dbVersionName;
	//数据库版本号
	private int dbVersionCode;
	private Boolean showWelcome;
	private Boolean autoPush;
	//是否可以编辑签名档的标志
	private boolean canChangeSign;
	//签名档内容
	private String signContent;
	public void setCanChangeSign(boolean canChangeSign) {
		this.canChangeSign = canChangeSign;
	}
	/**
	 * Returns true only when removeAdDate parses as yyyy-MM-dd and today lies in the inclusive
	 * window from that date to the same day one month later; e.g. a start on the 10th hides ads
	 * through the 10th of the next month. Null, empty or unparseable dates give false.
	 */
	public boolean isHideAD() {
		try {
			if (getRemoveAdDate() == null || getRemoveAdDate().equals("")) {
				return false;
			}
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			Date now = df.parse(getRemoveAdDate());
			Calendar c = Calendar.getInstance();
			c.setTime(now);
			c.add(Calendar.MONTH, 1);
			Date nowAdd = c.getTime();
			// Formatting and re-parsing today drops the time of day, so today compares at midnight
			// like the parsed start and end dates.
			Date effectiveDate = df.parse(df.format(new Date()));

			Log.d("tt", "startDate=" + df.format(now));
			Log.d("tt", "expireDate=" + df.format(nowAdd));
			Log.d("tt", "todayDate=" + df.format(effectiveDate));
			if (now.compareTo(effectiveDate) <= 0 && effectiveDate.compareTo(nowAdd) <= 0) {
				return true;
			}else{
				return false;
			}
		} catch (ParseException e) {
			e.printStackTrace();
			return false;
		}
	}

	public int getDbVersionCode() {
		return dbVersionCode;
	}

	public void setAutoPush(Boolean autoPush) {
		this.autoPush = autoPush;
	}

	public void setSignContent(String signContent) {
		this.signContent = signContent;
	}

	public String getDbVersionName() {
		return dbVersionName;
	}

	public void setRemoveAdDate(String removeAdDate) {
		this.removeAdDate = removeAdDate;
	}

	public Boolean getShowWelcome() {
		return showWelcome;
	}

	public Boolean getAutoPush() {
		return autoPush;
	}

	public boolean isCanChangeSign() {
		return canChangeSign;
	}

	public String getSignContent() {
		return signContent;
	}

	public String getRemoveAdDate() {
		return removeAdDate;
	}

	@Override
	public String toString(){
		return "hideAD:"+isHideAD()+",dbVersionName:"+dbVersionName+",dbVersionCode:"+dbVersionCode+",showWelcome:"+showWelcome+",autoPush:"+autoPush+",canChangeSign:"+canChangeSign+",signContent:"+signContent+",removeAdDate:"+removeAdDate;
	}
}
