/*
 * Holds one book's data for list display and for passing between Android components. As a
 * MultiItemEntity, a multi-type adapter reads getItemType to pick the row layout. As a Parcelable,
 * it can travel inside an Intent or Bundle. writeToParcel and the Parcel constructor are a pair
 * that must stay in lockstep. Fields are written and read by position, not by name, so both must
 * list the same fields in the same order with the same types. CREATOR is what Android uses to
 * rebuild instances from a parcel.
 */
package com.jaltafen.nightreading.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class CollBookBean implements MultiItemEntity, Parcelable {
    /**
     * Returns 0 because the parcel carries only plain values and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.clsId);
        dest.writeString(this.strScore);
        dest.writeString(this.photoPath);
        dest.writeString(this.author);
        dest.writeInt(this.chapterCnt);
        dest.writeInt(this.userId);
        dest.writeString(this.lastChapterName);
        dest.writeInt(this.loveCnt);
        dest.writeInt(this.score);
        dest.writeInt(this.redirectBookId);
        dest.writeInt(this.chapterVersion);
        dest.writeInt(this.fullFlag);
        dest.writeInt(this.readCnt);
        dest.writeString(this.strLastCharpterTime);
        dest.writeString(this.intro);
        dest.writeString(this.name);
        dest.writeString(this.clsName);
        dest.writeString(this.readPercent);
        dest.writeInt(this.id);
        dest.writeInt(this.readChapterLastNo);
        dest.writeInt(this.downCnt);
        // The boolean is written as one byte, 1 for true and 0 for false. The reader treats any
        // nonzero byte as true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.itemType);
        dest.writeString(this._id);
        dest.writeString(this.updated);
        dest.writeString(this.lastRead);
        dest.writeByte(this.isUpdate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLocal ? (byte) 1 : (byte) 0);
        // The chapter list goes last. BookChapterBean is Serializable rather than Parcelable, so
        // writeList stores each element through Java serialization.
        dest.writeList(this.bookChapterList);
    }

    /**
     * A new bean starts with isUpdate true and isLocal false. Every other field keeps its Java
     * default, including a null bookChapterList.
     */
    public CollBookBean() {
        this.isUpdate = true;
        this.isLocal = false;
    }

    /**
     * Reads fields back in exactly the order writeToParcel wrote them. The isUpdate and isLocal
     * defaults set first are then replaced by the parceled values.
     */
    protected CollBookBean(Parcel in) {
        this.isUpdate = true;
        this.isLocal = false;
        this.clsId = in.readInt();
        this.strScore = in.readString();
        this.photoPath = in.readString();
        this.author = in.readString();
        this.chapterCnt = in.readInt();
        this.userId = in.readInt();
        this.lastChapterName = in.readString();
        this.loveCnt = in.readInt();
        this.score = in.readInt();
        this.redirectBookId = in.readInt();
        this.chapterVersion = in.readInt();
        this.fullFlag = in.readInt();
        this.readCnt = in.readInt();
        this.strLastCharpterTime = in.readString();
        this.intro = in.readString();
        this.name = in.readString();
        this.clsName = in.readString();
        this.readPercent = in.readString();
        this.id = in.readInt();
        this.readChapterLastNo = in.readInt();
        this.downCnt = in.readInt();
        this.selected = in.readByte() != 0;
        this.itemType = in.readInt();
        this._id = in.readString();
        this.updated = in.readString();
        this.lastRead = in.readString();
        this.isUpdate = in.readByte() != 0;
        this.isLocal = in.readByte() != 0;
        // readList fills a list it is given rather than returning one, so a fresh ArrayList is
        // created first. An unparceled bean therefore has a non-null chapter list. The class
        // loader lets each element be resolved as BookChapterBean.
        this.bookChapterList = new ArrayList<>();
        in.readList(bookChapterList, BookChapterBean.class.getClassLoader());
    }

    /**
     * Android finds this field by its exact name, CREATOR, when unparceling. createFromParcel
     * delegates to the Parcel constructor; newArray only allocates an empty array of the requested
     * size.
     */
    public static final Parcelable.Creator<CollBookBean> CREATOR = new Parcelable.Creator<CollBookBean>() {
        @Override
        public CollBookBean createFromParcel(Parcel source) {
            return new CollBookBean(source);
        }

        @Override
        public CollBookBean[] newArray(int size) {
            return new CollBookBean[size];
        }
    };

    private int clsId;//分类id
    private String strScore;
    private String photoPath;
    private String author;
    private int chapterCnt;
    private int userId;
    private String lastChapterName;
    private int loveCnt;
    private int score;
    private int redirectBookId;//相关书籍id
    private int chapterVersion;
    private int fullFlag;//是否已完结
    private int readCnt;
    private String strLastCharpterTime;
    private String intro;
    private String name;
    private String clsName;
    private String readPercent;
    private int id;
    private int readChapterLastNo;
    private int downCnt;
    private boolean selected;//是否被选中
    /**
     * This is the value getItemType returns, which a multi-type adapter uses to choose how the row
     * is drawn. It is also carried through the parcel.
     */
    private int itemType;
    private String _id;
    private String updated;//最新更新时间
    private String lastRead;//最新浏览时间
    private boolean isUpdate;//是否已更新 默认为true
    private boolean isLocal;//是否是本地导入
    private List<BookChapterBean> bookChapterList;//书籍对应的BookChapterBean列表


    public String getAuthor() {
        return author;
    }

    public List<BookChapterBean> getBookChapterList() {
        return bookChapterList;
    }

    public int getChapterCnt() {
        return chapterCnt;
    }

    public int getChapterVersion() {
        return chapterVersion;
    }

    public int getClsId() {
        return clsId;
    }

    public String getClsName() {
        return clsName;
    }

    public int getDownCnt() {
        return downCnt;
    }

    public int getFullFlag() {
        return fullFlag;
    }

    public int getId() {
        return id;
    }

    public String getIntro() {
        return intro;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getLastChapterName() {
        return lastChapterName;
    }

    public String getLastRead() {
        return lastRead;
    }

    public int getLoveCnt() {
        return loveCnt;
    }

    public String getName() {
        return name;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public int getReadChapterLastNo() {
        return readChapterLastNo;
    }

    public int getReadCnt() {
        return readCnt;
    }

    public String getReadPercent() {
        return readPercent;
    }

    public int getRedirectBookId() {
        return redirectBookId;
    }

    public int getScore() {
        return score;
    }

    public String getStrLastCharpterTime() {
        return strLastCharpterTime;
    }

    public String getStrScore() {
        return strScore;
    }

    public String getUpdated() {
        return updated;
    }

    public int getUserId() {
        return userId;
    }

    public String get_id() {
        return _id;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * Stores the caller's list itself, not a copy. Later changes to that list show up in this bean
     * and in any parcel written afterwards.
     */
    public void setBookChapterList(List<BookChapterBean> bookChapterList) {
        this.bookChapterList = bookChapterList;
    }

    public void setChapterCnt(int chapterCnt) {
        this.chapterCnt = chapterCnt;
    }

    public void setChapterVersion(int chapterVersion) {
        this.chapterVersion = chapterVersion;
    }

    public void setClsId(int clsId) {
        this.clsId = clsId;
    }

    public void setClsName(String clsName) {
        this.clsName = clsName;
    }

    public void setDownCnt(int downCnt) {
        this.downCnt = downCnt;
    }

    public void setFullFlag(int fullFlag) {
        this.fullFlag = fullFlag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLastChapterName(String lastChapterName) {
        this.lastChapterName = lastChapterName;
    }

    public void setLastRead(String lastRead) {
        this.lastRead = lastRead;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public void setLoveCnt(int loveCnt) {
        this.loveCnt = loveCnt;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public void setReadChapterLastNo(int readChapterLastNo) {
        this.readChapterLastNo = readChapterLastNo;
    }

    public void setReadCnt(int readCnt) {
        this.readCnt = readCnt;
    }

    public void setReadPercent(String readPercent) {
        this.readPercent = readPercent;
    }

    public void setRedirectBookId(int redirectBookId) {
        this.redirectBookId = redirectBookId;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStrLastCharpterTime(String strLastCharpterTime) {
        this.strLastCharpterTime = strLastCharpterTime;
    }

    public void setStrScore(String strScore) {
        this.strScore = strScore;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
