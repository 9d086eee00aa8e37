/*
 * Downloads the category JSON from a fixed URL and copies it into the local database through
 * DatabaseHelper. For each category it walks the glossary terms. For each term it inserts the main
 * video first, then each extra video, then the term itself. The category row is inserted only
 * after all of its terms. Each category is parsed inside its own try, so a missing key stops that
 * category but not the ones after it. Nothing is deleted first, so each run adds the same content
 * again.
 */
package com.mimevia.LSGlossary.utils;

import android.content.Context;

import com.mimevia.LSGlossary.class_adapter.Category;
import com.mimevia.LSGlossary.class_adapter.Glossary;
import com.mimevia.LSGlossary.class_adapter.VideoMain;
import com.mimevia.LSGlossary.class_adapter.Videos;

import org.json.JSONArray;
import org.json.JSONObject;

public class Util {

/**
 * Replaced with a new helper on every getJSONData call.
 */
public static DatabaseHelper helper;

	
	public static String baseUrl="http://content-host.example";
	/**
	 * Concatenated once when the class is initialised, so changing baseUrl later does not change
	 * url.
	 */
	public static String url=baseUrl+"/categories.json";
	Context context;
		
	private static final String TAG_NAME = "name";
	private static final String TAG_ID = "id";
	private static final String TAG_SORT_ORDER = "sort_order";
	
		
	 private static final String TAG_G_ID = "id";
     private static final String TAG_G_NAME = "name";
     private static final String TAG_G_DETAIL = "details";
     /**
      * The JSON key is "definition"; the value ends up in the "defination" column.
      */
     private static final String TAG_G_DEFINATION = "definition";
     
     private static final String TAG_GLoSSARY_TERMS="glossary_terms";
    
	    // Video Table - column names
	    private static final String KEY_VIDEO_ID = "id";
	
	    private static final String KEY_VIDEO_FEATURE_PREVIEW = "featured_preview";
	    private static final String KEY_VIDEO_URL = "url";
	    private static final String KEY_VIDEO_NAME = "name";
	    private static final String KEY_VIDEO_PREVIEW = "preview";
	    private static final String KEY_VIDEO_VIDEO_TYPE_ID = "video_type_id";
	    
	    

    private static final String TAG_G_MAIN_VIDEO = "main_video";
    
	    // main Video Table - column names
	    private static final String KEY_VIDEO_MAIN_ID = "id";
	    private static final String KEY_VIDEO_MAIN_NAME = "name";
	    private static final String KEY_VIDEO_MAIN_FEATURE_PREVIEW = "featured_preview";
	    private static final String KEY_VIDEO_MAIN_URL = "url";
	    private static final String KEY_VIDEO_MAIN_PREVIEW = "preview";
	    private static final String KEY_VIDEO_MAIN_VIDEO_TYPE_ID = "video_type_id";
	 
    private static final String TAG_G_VIDEO = "videos";

	public static void getJSONData(Context context){
		
		helper= new DatabaseHelper(context);
      JSONParser jParser = new JSONParser();
 
      // Getting JSON from URL
      JSONArray json = jParser.getJSONFromUrl(url);
      // The try is inside the loop, so an error in one category only skips that category's
      // remaining inserts.
      for (int i = 0; i < json.length(); i++) {
      try {
      JSONObject c = json.getJSONObject(i);
 
      String name = c.getString(TAG_NAME);
      String sort_order = c.getString(TAG_SORT_ORDER);
      String id = c.getString(TAG_ID);
      JSONArray glossary_terms=c.getJSONArray(TAG_GLoSSARY_TERMS);
      for (int j = 0; j < glossary_terms.length(); j++) {
          JSONObject cc = glossary_terms.getJSONObject(j);
  
          String g_id = cc.getString(TAG_G_ID);
          String g_name = cc.getString(TAG_G_NAME);
          String g_detail =cc.getString(TAG_G_DETAIL);
          String g_defination =cc.getString(TAG_G_DEFINATION);
         
          // getJSONObject throws if a term has no main_video object. That skips the rest of the
          // category, but rows already inserted stay in place.
          JSONObject g_main_video= cc.getJSONObject(TAG_G_MAIN_VIDEO);
    	  
    	  String v_m_id= g_main_video.getString(KEY_VIDEO_MAIN_ID);
    	  String v_m_name= g_main_video.getString(KEY_VIDEO_MAIN_NAME);
    	  String v_m_featured_preview= g_main_video.getString(KEY_VIDEO_MAIN_FEATURE_PREVIEW);
    	  String v_m_url= g_main_video.getString(KEY_VIDEO_MAIN_URL);
    	  String v_m_preview= g_main_video.getString(KEY_VIDEO_MAIN_PREVIEW);
    	  String v_m_video_type_id= g_main_video.getString(KEY_VIDEO_MAIN_VIDEO_TYPE_ID);
         
         
    	  // The term id g_id is passed as gid, which is how getVideoMainDetail finds this video
    	  // later.
    	  VideoMain videomain = new VideoMain(v_m_id,v_m_name,v_m_featured_preview,v_m_url,v_m_preview,v_m_video_type_id,g_id);
    	  helper.createVideoMain(videomain);
    	
    	 
    	  JSONArray g_video=cc.getJSONArray(TAG_G_VIDEO);    	  
          for (int l = 0; l < g_video.length(); l++) {
          
        	  JSONObject video= g_video.getJSONObject(l);
      	 	
        	  String v_id= video.getString(KEY_VIDEO_ID);
        	  String v_name= video.getString(KEY_VIDEO_NAME);
        	  String v_featured_preview= video.getString(KEY_VIDEO_FEATURE_PREVIEW);
        	  String v_url= video.getString(KEY_VIDEO_URL);
        	  String v_preview= video.getString(KEY_VIDEO_PREVIEW);
        	  String v_video_type_id= video.getString(KEY_VIDEO_VIDEO_TYPE_ID);
        	  Videos videos = new Videos(v_id,v_name,v_featured_preview,v_url,v_preview,v_video_type_id,g_id);
        	  helper.createVideos(videos);   	
        }
       // The category id is passed as cid, which is the key getGlossary filters on.
       Glossary glossary = new Glossary(g_id,g_name,g_detail,g_defination,id);
      
       helper.createGlossary(glossary);
      }
         
      // Inserted last, so a failure partway through a category can leave terms and videos stored
      // without their category row.
      Category category = new Category(id,name,sort_order);
      
     
      helper.createCategory(category);
         
      
      } catch (Exception e) {
      // Failures are only printed and the method returns normally, so the caller cannot tell the
      // import was incomplete.
      e.printStackTrace();
      }
      }

	}
	
	
}
