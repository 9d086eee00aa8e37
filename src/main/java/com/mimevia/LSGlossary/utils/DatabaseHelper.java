/*
 * Keeps a local SQLite copy of the glossary content in four tables: categories, glossary terms,
 * one main video per term and any number of extra videos per term. SQLiteOpenHelper builds the
 * tables in onCreate the first time the database is opened. When DATABASE_VERSION changes it runs
 * onUpgrade, which drops and rebuilds them and loses every row. Each create method opens the
 * writable database, inserts one row and closes it again. The readers filter by category id or
 * glossary id and map each row to a model object, reading every value as a string. Two static
 * counters, shared by all instances, hold the sizes of the last lists built by getAllGlossary and
 * getGlossary.
 */
package com.mimevia.LSGlossary.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.mimevia.LSGlossary.class_adapter.Category;
import com.mimevia.LSGlossary.class_adapter.Glossary;
import com.mimevia.LSGlossary.class_adapter.VideoMain;
import com.mimevia.LSGlossary.class_adapter.Videos;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper{

	
	 
	 private static final String LOG = "DatabaseHelper";	 
	 static String DATABASE_PATH;
	 /**
	  * Raising this number makes onUpgrade drop all four tables, so the content has to be loaded
	  * again afterwards.
	  */
	 static final int DATABASE_VERSION = 1;
	 static final String DATABASE_NAME = "lifeSciencedatabase.db";
	 /**
	  * Set by getGlossary to the number of terms found in the last category queried; it stays 0
	  * until that method runs.
	  */
	 public static int GLOSSARY_SIZE=0;
	 /**
	  * Set by getAllGlossary to the total number of terms read; it stays 0 until that method runs.
	  */
	 public static int ALL_GLOSSARY_SIZE=0;
	 
	 public static int getALL_GLOSSARY_SIZE() {
		return ALL_GLOSSARY_SIZE;
	}
	public static void setALL_GLOSSARY_SIZE(int aLL_GLOSSARY_SIZE) {
		ALL_GLOSSARY_SIZE = aLL_GLOSSARY_SIZE;
	}
	public static int getGLOSSARY_SIZE() {
		return GLOSSARY_SIZE;
	}
	public static void setGLOSSARY_SIZE(int gLOSSARY_SIZE) {
		GLOSSARY_SIZE = gLOSSARY_SIZE;
	}
	// Table Names
	 private static final String TABLE_CATEGORY_ITEM = "category_item";	
	 private static final String TABLE_GLOSSARY_TERMS = "glossary_terms";
	 private static final String TABLE_VIDEO = "videos";
	 private static final String TABLE_VIDEO_MAIN = "main_video";
	
	 	// Category Table - column names
	    private static final String KEY_CATEGORY_ID = "id";
	    private static final String KEY_CATEGORY_NAME = "name";
	    private static final String KEY_CATEGORY_SORT_ORDER = "sort_order";	
	 
	    // Glossary Table - column names
	    private static final String KEY_GLOSSARY_ID = "id";
	    private static final String KEY_GLOSSARY_NAME = "name";
	    private static final String KEY_GLOSSARY_DETAILS = "details";
	    /**
	     * The stored column is spelled "defination", while Util reads the JSON key "definition".
	     * Renaming this constant would no longer match tables that already exist on a device,
	     * because the version is unchanged.
	     */
	    private static final String KEY_GLOSSARY_DEFINATION = "defination";
	    private static final String KEY_GLOSSARY_CATEGORY_ID = "cid";
		
	    // Video Table - column names
	    private static final String KEY_VIDEO_ID = "id";
	    private static final String KEY_VIDEO_FEATURE_PREVIEW = "featured_preview";
	    private static final String KEY_VIDEO_URL = "url";
	    private static final String KEY_VIDEO_NAME = "name";
	    private static final String KEY_VIDEO_PREVIEW = "preview";
	    private static final String KEY_VIDEO_VIDEO_TYPE_ID = "video_type_id";
	    private static final String KEY_VIDEO_GLOSSARY_ID = "gid";

	    // Main Video Table - column names
	    private static final String KEY_VIDEO_MAIN_ID = "id";
	    private static final String KEY_VIDEO_MAIN_NAME = "name";
	    private static final String KEY_VIDEO_MAIN_FEATURE_PREVIEW = "featured_preview";
	    private static final String KEY_VIDEO_MAIN_URL = "url";
	    private static final String KEY_VIDEO_MAIN_PREVIEW = "preview";
	    private static final String KEY_VIDEO_MAIN_VIDEO_TYPE_ID = "video_type_id";
	    private static final String KEY_VIDEO_MAIN_GLOSSARY_ID = "gid";
	    
	 // Table Create Statements
	   
	   static final String CREATE_TABLE_CATEGORY= "CREATE TABLE "
	            + TABLE_CATEGORY_ITEM+"("+KEY_CATEGORY_ID
	            +" INTEGER,"+KEY_CATEGORY_NAME+" TEXT,"+KEY_CATEGORY_SORT_ORDER+" Text"+");";
	  
	   /**
	    * None of the tables has a PRIMARY KEY or UNIQUE constraint, so inserting the same term
	    * twice stores two rows. The single-row readers below then have to choose one of them.
	    */
	   private static final String CREATE_TABLE_GLOSSARY = "CREATE TABLE "
	            + TABLE_GLOSSARY_TERMS + "("+KEY_GLOSSARY_ID
	            +" INTEGER,"+KEY_GLOSSARY_NAME+" TEXT,"+KEY_GLOSSARY_DEFINATION+" TEXT,"+KEY_GLOSSARY_DETAILS+" TEXT, "+KEY_GLOSSARY_CATEGORY_ID+" INTEGER );" ;
	  
	   
	   /**
	    * Built from the KEY_VIDEO_* names, which hold the same strings as KEY_VIDEO_MAIN_*, so
	    * main_video and videos have identical columns.
	    */
	   private static final String CREATE_TABLE_VIDEO_MAIN = "CREATE TABLE "
			    + TABLE_VIDEO_MAIN + "("+KEY_VIDEO_ID
	            +" INTEGER,"+KEY_VIDEO_NAME+" TEXT,"+KEY_VIDEO_FEATURE_PREVIEW+" TEXT,"+KEY_VIDEO_URL+" TEXT,"+KEY_VIDEO_PREVIEW+" TEXT,"
	            +KEY_VIDEO_VIDEO_TYPE_ID+" TEXT,"+KEY_VIDEO_GLOSSARY_ID+" INTEGER );" ;
	   
	   private static final String CREATE_TABLE_VIDEO = "CREATE TABLE "
			    + TABLE_VIDEO + "("+KEY_VIDEO_ID
	            +" INTEGER,"+KEY_VIDEO_NAME+" TEXT,"+KEY_VIDEO_FEATURE_PREVIEW+" TEXT,"+KEY_VIDEO_URL+" TEXT,"+KEY_VIDEO_PREVIEW+" TEXT,"
	            +KEY_VIDEO_VIDEO_TYPE_ID+" TEXT,"+KEY_VIDEO_GLOSSARY_ID+" INTEGER );" ;
	   
	/**
	 * No database is opened here. The file is created or upgraded on the first getWritableDatabase
	 * call.
	 */
	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	    
	}

	/**
	 * Runs only when the database file does not exist yet. The tables have no foreign keys, so the
	 * order they are created in does not matter. Each statement is logged after it runs.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// creating required tables
		db.execSQL(CREATE_TABLE_CATEGORY);
		Log.d("TABLE CATEGORY",CREATE_TABLE_CATEGORY);
		db.execSQL(CREATE_TABLE_GLOSSARY);
		Log.d("TABLE GLOSSARY",CREATE_TABLE_GLOSSARY);
		db.execSQL(CREATE_TABLE_VIDEO_MAIN);
		Log.d("TABLE VIDEO_MAIN",CREATE_TABLE_VIDEO_MAIN);
		db.execSQL(CREATE_TABLE_VIDEO);
		Log.d("TABLE VIDEO",CREATE_TABLE_VIDEO);
	       
	}

	/**
	 * Every table is dropped, whatever the old and new versions are, and then rebuilt empty.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		 // on upgrade drop older tables
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CATEGORY_ITEM);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_GLOSSARY_TERMS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_VIDEO_MAIN);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_VIDEO);
        
        // create new tables
        onCreate(db);	
	}
	
	/**
	 * Returns the row id from SQLiteDatabase.insert, or -1 if the insert failed. The database is
	 * closed after every single insert, so each call opens it again.
	 */
	public long createCategory(Category category) {
        SQLiteDatabase db = this.getWritableDatabase();
 
        ContentValues values = new ContentValues();
        values.put(KEY_CATEGORY_ID, category.getId());
        values.put(KEY_CATEGORY_NAME, category.getName());
        values.put(KEY_CATEGORY_SORT_ORDER, category.getSort_order());
 
        // insert row
        long _id = db.insert(TABLE_CATEGORY_ITEM, null, values);
        db.close();   
        return _id;
    }
   
	
	/**
	 * cid links the term to the id of its category; getGlossary later filters on it.
	 */
	public long createGlossary(Glossary glossary) {
        SQLiteDatabase db = this.getWritableDatabase();
 
        ContentValues values = new ContentValues();
       
        values.put(KEY_GLOSSARY_ID, glossary.getId());
        values.put(KEY_GLOSSARY_NAME, glossary.getName());
        values.put(KEY_GLOSSARY_DETAILS, glossary.getDetails());
        values.put(KEY_GLOSSARY_DEFINATION, glossary.getDefination());
        values.put(KEY_GLOSSARY_CATEGORY_ID, glossary.getCid());
    
     // insert row
        long _id = db.insert(TABLE_GLOSSARY_TERMS, null, values);
        db.close();   
        return _id;
    }

	/**
	 * Writes through the KEY_VIDEO_* constants into main_video, which works because both video
	 * tables share the same column names. gid is the id of the glossary term the video belongs to.
	 */
	public long createVideoMain(VideoMain videomain) {
        SQLiteDatabase db = this.getWritableDatabase();
 
        ContentValues values = new ContentValues();
        values.put(KEY_VIDEO_ID, videomain.getId());
        values.put(KEY_VIDEO_NAME, videomain.getName());
        values.put(KEY_VIDEO_FEATURE_PREVIEW, videomain.getFeatured_preview());
        values.put(KEY_VIDEO_URL, videomain.getUrl());
        values.put(KEY_VIDEO_PREVIEW, videomain.getPreview());
        values.put(KEY_VIDEO_VIDEO_TYPE_ID, videomain.getVideo_type_id());
        values.put(KEY_VIDEO_GLOSSARY_ID, videomain.getGid());
        
    
     // insert row
        long _id = db.insert(TABLE_VIDEO_MAIN, null, values);
        db.close();   
        return _id;
    }
	
	/**
	 * Same row shape as createVideoMain, but a term may have many rows here, all with the same
	 * gid.
	 */
	public long createVideos(Videos videos) {
        SQLiteDatabase db = this.getWritableDatabase();
 
        ContentValues values = new ContentValues();
        values.put(KEY_VIDEO_ID, videos.getId());
        values.put(KEY_VIDEO_NAME, videos.getName());
        values.put(KEY_VIDEO_FEATURE_PREVIEW, videos.getFeatured_preview());
        values.put(KEY_VIDEO_URL, videos.getUrl());
        values.put(KEY_VIDEO_PREVIEW, videos.getPreview());
        values.put(KEY_VIDEO_VIDEO_TYPE_ID, videos.getVideo_type_id());
        values.put(KEY_VIDEO_GLOSSARY_ID, videos.getGid());
        
    
     // insert row
        long _id = db.insert(TABLE_VIDEO, null, values);
        db.close();   
        return _id;
    }

/**
 * Reads columns by position rather than by name. Index 0 is id and index 1 is name only because of
 * the column order in CREATE_TABLE_CATEGORY. sort_order is not copied into the objects. Rows come
 * back in table order, since there is no ORDER BY, and an empty table gives an empty list.
 */
public List<Category> getAllcategory() {
	List<Category> categoryList = new ArrayList<Category>();
	 String selectQuery = "SELECT  * FROM " + TABLE_CATEGORY_ITEM;
	 
     SQLiteDatabase db = this.getWritableDatabase();
     Cursor cursor = db.rawQuery(selectQuery, null);

     

     // looping through all rows and adding to list
     if (cursor.moveToFirst()) {
         do {
        	 Category category = new Category();
        	
        	 category.setId(cursor.getString(0));
        	 category.setName(cursor.getString(1));
        
        	 // Adding category to list
        	 categoryList.add(category);
         } while (cursor.moveToNext());
     }
     cursor.close();

     // return category list
     return categoryList;

}

/**
 * Reads every term but leaves out the details column, so the returned objects have no details set.
 */
public List<Glossary> getAllGlossary() {
String[] columns = new String[] {KEY_GLOSSARY_ID,KEY_GLOSSARY_NAME,KEY_GLOSSARY_DEFINATION,KEY_GLOSSARY_CATEGORY_ID};
    
    List<Glossary> glossarylist = new ArrayList<Glossary>();
    
    SQLiteDatabase db = this.getWritableDatabase(); 
    Cursor c = db.query(TABLE_GLOSSARY_TERMS, columns, null, null, null, null, null, null);
    if (c.moveToFirst()) {
        do {
            Glossary glossary= new Glossary();
            // Columns are looked up by name, so the order of the columns array does not matter
            // here.
            String gid=c.getString(c.getColumnIndex(KEY_GLOSSARY_ID));
            String name=c.getString(c.getColumnIndex(KEY_GLOSSARY_NAME));
            String defination=c.getString(c.getColumnIndex(KEY_GLOSSARY_DEFINATION));
            
            String cid=c.getString(c.getColumnIndex(KEY_GLOSSARY_CATEGORY_ID));
            glossary.setId(gid);
            glossary.setName(name);
            glossary.setDefination(defination);
            glossary.setCid(cid);
            glossarylist.add(glossary);
        } while (c.moveToNext());
    }
    c.close();
    // For example, 40 stored rows make ALL_GLOSSARY_SIZE 40. It is also updated, to 0, when the
    // table is empty.
    setALL_GLOSSARY_SIZE(glossarylist.size());
   
    return glossarylist;
    
}

/**
 * Returns the terms whose cid equals the given category id. The id is bound as a string, but
 * SQLite applies the column's INTEGER affinity when comparing, so "3" matches a stored 3. cid is
 * not selected, so it is left unset on the results.
 */
public List<Glossary> getGlossary(String id) { 

    String[] columns = new String[] {KEY_GLOSSARY_ID,KEY_GLOSSARY_NAME,KEY_GLOSSARY_DEFINATION};
    
    String[] selectionArgs = new String[] {id};
    List<Glossary> glossarylist = new ArrayList<Glossary>();
   
    // by category id
    SQLiteDatabase db = this.getWritableDatabase(); 
    Cursor c = db.query(TABLE_GLOSSARY_TERMS, columns, KEY_GLOSSARY_CATEGORY_ID+"=?", selectionArgs, null, null, null,null);
   
    if (c.moveToFirst()) {
        do {
            Glossary glossary= new Glossary();
            String gid=c.getString(c.getColumnIndex(KEY_GLOSSARY_ID));
            String name=c.getString(c.getColumnIndex(KEY_GLOSSARY_NAME));
            String defination=c.getString(c.getColumnIndex(KEY_GLOSSARY_DEFINATION));
           
            glossary.setId(gid);
            glossary.setName(name);
            glossary.setDefination(defination);
          
            glossarylist.add(glossary);
        } while (c.moveToNext());
    }
    c.close();
    // Overwritten on every call, including with 0 when the category has no terms.
    setGLOSSARY_SIZE(glossarylist.size());
    
    return glossarylist;
    
}

/**
 * Looks up a term by its own id. It returns null when no row matches. If several rows share the
 * id, the loop overwrites the object each time and the last row is returned.
 */
public Glossary getGlossaryDetail(String id) { 

    String[] columns = new String[] {KEY_GLOSSARY_ID,KEY_GLOSSARY_NAME,KEY_GLOSSARY_DEFINATION,KEY_GLOSSARY_CATEGORY_ID};
    
    String[] selectionArgs = new String[] {id};
    
    Glossary glossary= null;
    // by glossary id
    SQLiteDatabase db = this.getWritableDatabase(); 
    Cursor c = db.query(TABLE_GLOSSARY_TERMS, columns, KEY_GLOSSARY_ID+"=?", selectionArgs, null, null, null,null);
   
    if (c.moveToFirst()) {
        do {
        	glossary= new Glossary();
            String gid=c.getString(c.getColumnIndex(KEY_GLOSSARY_ID));
            String name=c.getString(c.getColumnIndex(KEY_GLOSSARY_NAME));
            String defination=c.getString(c.getColumnIndex(KEY_GLOSSARY_DEFINATION));
            String glossarycid=c.getString(c.getColumnIndex(KEY_GLOSSARY_CATEGORY_ID));
            glossary.setId(gid);
            glossary.setName(name);
            glossary.setDefination(defination);
            glossary.setCid(glossarycid);
          
           
        } while (c.moveToNext());
    }
    c.close();
    return glossary;
    
}

/**
 * The parameter is a glossary term id, matched against gid, not a video id. It returns null when
 * the term has no main video, and the last row when there are several.
 */
public VideoMain getVideoMainDetail(String id) { 

    String[] columns = new String[] {KEY_VIDEO_ID,KEY_VIDEO_NAME,KEY_VIDEO_FEATURE_PREVIEW,KEY_VIDEO_URL,KEY_VIDEO_PREVIEW,KEY_VIDEO_VIDEO_TYPE_ID,KEY_VIDEO_GLOSSARY_ID};
    
    String[] selectionArgs = new String[] {id};
    VideoMain videomain= null;
    // by glossary id
    SQLiteDatabase db = this.getWritableDatabase(); 
    Cursor c = db.query(TABLE_VIDEO_MAIN, columns, KEY_VIDEO_GLOSSARY_ID+"=?", selectionArgs, null, null, null,null);
   
    if (c.moveToFirst()) {
        do {
        	videomain = new VideoMain();
            String vmid=c.getString(c.getColumnIndex(KEY_VIDEO_ID));
            String name=c.getString(c.getColumnIndex(KEY_VIDEO_NAME));
            String vmfp=c.getString(c.getColumnIndex(KEY_VIDEO_FEATURE_PREVIEW));
            String url=c.getString(c.getColumnIndex(KEY_VIDEO_URL));
            String preview=c.getString(c.getColumnIndex(KEY_VIDEO_PREVIEW));
            String typeid=c.getString(c.getColumnIndex(KEY_VIDEO_VIDEO_TYPE_ID));
            String videoGlodssaryid=c.getString(c.getColumnIndex(KEY_VIDEO_GLOSSARY_ID));
            
            videomain.setId(vmid);
            videomain.setName(name);
            videomain.setFeatured_preview(vmfp);
            videomain.setUrl(url);
            videomain.setPreview(preview);
            videomain.setVideo_type_id(typeid);
            videomain.setGid(videoGlodssaryid);
          
           
        } while (c.moveToNext());
    }
    c.close();
    return videomain;
    
}

/**
 * Returns every extra video whose gid matches the given term id, or an empty list when there are
 * none.
 */
public List<Videos> getVideoDetail(String id) { 
	List<Videos> videoList = new ArrayList<Videos>();
    String[] columns = new String[] {KEY_VIDEO_ID,KEY_VIDEO_NAME,KEY_VIDEO_FEATURE_PREVIEW,KEY_VIDEO_URL,KEY_VIDEO_PREVIEW,KEY_VIDEO_VIDEO_TYPE_ID,KEY_VIDEO_GLOSSARY_ID};
    
    String[] selectionArgs = new String[] {id};
   
    // by glossary id
    SQLiteDatabase db = this.getWritableDatabase(); 
    Cursor c = db.query(TABLE_VIDEO, columns, KEY_VIDEO_GLOSSARY_ID+"=?", selectionArgs, null, null, null,null);
   
    if (c.moveToFirst()) {
        do {
        	Videos videos = new Videos();
            String vmid=c.getString(c.getColumnIndex(KEY_VIDEO_ID));
            String name=c.getString(c.getColumnIndex(KEY_VIDEO_NAME));
            String vmfp=c.getString(c.getColumnIndex(KEY_VIDEO_FEATURE_PREVIEW));
            String url=c.getString(c.getColumnIndex(KEY_VIDEO_URL));
            String preview=c.getString(c.getColumnIndex(KEY_VIDEO_PREVIEW));
            String typeid=c.getString(c.getColumnIndex(KEY_VIDEO_VIDEO_TYPE_ID));
            String videoGlodssaryid=c.getString(c.getColumnIndex(KEY_VIDEO_GLOSSARY_ID));
            
            videos.setId(vmid);
            videos.setName(name);
            videos.setFeatured_preview(vmfp);
            videos.setUrl(url);
            videos.setPreview(preview);
            videos.setVideo_type_id(typeid);
            videos.setGid(videoGlodssaryid);
            videoList.add(videos);
           
          
        } while (c.moveToNext());
    }
    c.close();
    return videoList;
    
}


}
