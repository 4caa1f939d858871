/*
 * A mutable record for one report entry that can be passed between processes as a Parcelable. It
 * holds identifiers, a start time, a string value with its size, slice and sequence counters, and
 * a send status. writeToParcel and the Parcel constructor move all ten fields in one fixed order,
 * and toString renders nine of them for logging.
 */
package cn.dradaria.trafficcontrol.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportInfoBean implements Parcelable{
	
	/**
	 * Numeric fields default to zero and string fields to null until a setter runs.
	 */
	private long mId = 0;
	private String mAppId = null;
	private long mStartTime = 0;
	private String mBigDataId = null;
	private String mValue = null;
	private int mSlice = 0;
	private int mSlicePos = 0;
	private int mSeqNumber = 0;
	private int mSendStatus = 0;
	private int mValueSize = 0;

	public ReportInfoBean() {
	}

	public String getAppId() {
		return mAppId;
	}
	
	public String getBigDataId() {
		return mBigDataId;
	}
	
	public long getId() {
		return mId;
	}
	
	public int getSendStatus() {
		return mSendStatus;
	}
	
	public int getSeqNumber() {
		return mSeqNumber;
	}
	
	public int getSlice() {
		return mSlice;
	}
	
	public int getSlicePos() {
		return mSlicePos;
	}
	
	public long getStartTime() {
		return mStartTime;
	}
	
	public String getValue() {
		return mValue;
	}
	
	public int getValueSize() {
		return mValueSize;
	}
	
	public void setAppId(String AppId) {
		mAppId = AppId;
	}
	
	public void setBigDataId(String BigDataId) {
		mBigDataId = BigDataId;
	}
	
	public void setId(long Id) {
		mId = Id;
	}
	
	public void setSendStatus(int SendStatus) {
		mSendStatus = SendStatus;
	}
	
	public void setSeqNumber(int SeqNumber) {
		mSeqNumber = SeqNumber;
	}
	
	public void setSlice(int Slice) {
		mSlice = Slice;
	}
	
	public void setSlicePos(int SlicePos) {
		mSlicePos = SlicePos;
	}
	
	public void setStartTime(long StartTime) {
		mStartTime = StartTime;
	}
	
	public void setValue(String Value) {
		mValue = Value;
	}
	
	public void setValueSize(int ValueSize) {
		mValueSize = ValueSize;
	}
	
	
	/**
	 * Leaves out mId; the text ends with a space, two more spaces and the parenthesis, e.g.
	 * "mValueSize=0   )".
	 */
	public String toString() {
		StringBuffer str = new StringBuffer("ReportInfo(");
		str.append("AppId=").append(mAppId).append(",");
		str.append("mStartTime=").append(mStartTime).append(",");
		str.append("mBigDataId=").append(mBigDataId).append(",");
		str.append("mValue=").append(mValue).append(",");
		str.append("mSlice=").append(mSlice).append(",");
		str.append("mSlicePos=").append(mSlicePos).append(",");
		str.append("mSeqNumber=").append(mSeqNumber).append(",");
		str.append("mSendStatus=").append(mSendStatus).append(",");
		str.append("mValueSize=").append(mValueSize).append(" ");
		str.append("  )");
		return str.toString();
	}

	/**
	 * A Parcel is read back by position, so this order must match the Parcel constructor exactly;
	 * a new field goes at the same spot in both.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(mId);
		dest.writeString(mAppId);
		dest.writeLong(mStartTime);
		dest.writeString(mBigDataId);
		dest.writeString(mValue);
		dest.writeInt(mSlice);
		dest.writeInt(mSlicePos);
		dest.writeInt(mSeqNumber);
		dest.writeInt(mSendStatus);
		dest.writeInt(mValueSize);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Lets the framework recreate single instances and arrays when unparcelling.
	 */
	public static final Parcelable.Creator<ReportInfoBean> CREATOR = new Parcelable.Creator<ReportInfoBean>() {
		public ReportInfoBean createFromParcel(Parcel in) {
			return new ReportInfoBean(in);
		}

		public ReportInfoBean[] newArray(int size) {
			return new ReportInfoBean[size];
		}
	};

	/**
	 * Reads in writeToParcel's order: id, app id, start time, big data id, value, then the five
	 * ints.
	 */
	public ReportInfoBean(Parcel in) {
		mId = in.readLong();
		mAppId = in.readString();
		mStartTime = in.readLong();
		mBigDataId = in.readString();
		mValue = in.readString();
		mSlice = in.readInt();
		mSlicePos = in.readInt();
		mSeqNumber = in.readInt();
		mSendStatus = in.readInt();
		mValueSize = in.readInt();
	}
	
}
