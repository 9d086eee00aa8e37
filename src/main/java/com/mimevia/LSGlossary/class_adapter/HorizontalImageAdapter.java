/*
 * Binds a list of Videos to rows of a horizontal list, showing each video's name, a "Video" or
 * "Simulation" label and a preview image. Each getView call reuses or inflates the row layout
 * given at construction and fills the two text views. It then starts a fresh ImageDownloaderTask
 * that loads the preview from Util.baseUrl plus the item's preview path into the row's image view.
 */
package com.mimevia.LSGlossary.class_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimevia.LSGlossary.R;
import com.mimevia.LSGlossary.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class HorizontalImageAdapter extends BaseAdapter
{
	Context context;
	int rowid;
	List<Videos> videoList =  new ArrayList<Videos>();
	 /**
	  * Static, so every instance shares one inflater, and each constructor call replaces it.
	  */
	 private static LayoutInflater inflater=null;
	/**
	 * The task passed in is replaced by a new one for each row bound in getView, so this holds
	 * only the most recent download.
	 */
	ImageDownloaderTask task;
	 String urlvideo;
	
	public HorizontalImageAdapter(Context context, int listItem,
			List<Videos> videosList,ImageDownloaderTask task)
	{
		this.context = context;
		this.rowid =listItem;
		this.videoList=videosList;
		this.task= task;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() 
	{
		return videoList.size();
	}

	@Override
	public Object getItem(int position) 
	{
		return videoList.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View row = convertView;
       // A preview path "a.png" becomes Util.baseUrl followed by "a.png"; kept in a field, so it
       // holds only the URL of the row bound last.
       urlvideo= Util.baseUrl+videoList.get(position).getPreview();
	     
	     String videoName=videoList.get(position).getName();
	    
	     // A recycled row is reused as is; only a missing one is inflated, without attaching it to
	     // the parent.
	     if(row==null){
			row= inflater.inflate(rowid, null);
		}
	     
	    String simulation;
	    // The type id is text: "1" is labelled Video; any other value shows as Simulation.
	    if(videoList.get(position).getVideo_type_id().equals("1")){
	    	simulation= "Video";
	    }else{
	    	simulation="Simulation";
	    }
	    
		TextView textViewVideoName=(TextView)row.findViewById(R.id.textViewvideoname);
		textViewVideoName.setText(videoName);
		
		TextView textViewVideosimulation=(TextView)row.findViewById(R.id.textViewsimulation);
		textViewVideosimulation.setText(simulation);
	   
		  ImageView previewvideo = (ImageView) row.findViewById(R.id.ImageViewvideoimagesmall);
			// The null check lets layouts without the small preview image still bind; every bind,
			// including one of a recycled row, starts a new download.
			if(previewvideo!=null){
				task= new ImageDownloaderTask(previewvideo);
				task.execute(urlvideo);
			}
		return row;
	}

}
