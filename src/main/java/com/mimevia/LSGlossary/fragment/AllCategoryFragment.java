/*
 * Shows one glossary entry of a category, chosen by index, with its name and definition. It also
 * shows a featured preview that opens the entry's main media, a strip of further videos, and a
 * button to flash cards. The arguments give the category id, glossary id, and group and child
 * positions; the child position indexes the category's glossary list read from DatabaseHelper.
 * Next and Previous step through entries and across category boundaries, then hand the new ids and
 * positions to the host activity, which must implement GlossaryDetailListener or the cast throws
 * ClassCastException.
 */
package com.mimevia.LSGlossary.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.devsmart.android.ui.HorizontalListView;
import com.mimevia.LSGlossary.R;
import com.mimevia.LSGlossary.activity.FlashCardsActivity;
import com.mimevia.LSGlossary.activity.VideoPlayActivity;
import com.mimevia.LSGlossary.activity.WebViewVideoActivity;
import com.mimevia.LSGlossary.class_adapter.Glossary;
import com.mimevia.LSGlossary.class_adapter.GlossaryDetailListener;
import com.mimevia.LSGlossary.class_adapter.HorizontalImageAdapter;
import com.mimevia.LSGlossary.class_adapter.ImageDownloaderTask;
import com.mimevia.LSGlossary.class_adapter.VideoMain;
import com.mimevia.LSGlossary.class_adapter.Videos;
import com.mimevia.LSGlossary.utils.DatabaseHelper;
import com.mimevia.LSGlossary.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class AllCategoryFragment extends Fragment implements View.OnClickListener {

	String gid, cid;
	LinearLayout nextButton, previousButton,linearLayoutMoreVideo;
	ImageView preview;
	String urlmainvideo;
	DatabaseHelper helper;
	Glossary glossary;
	ImageDownloaderTask task,task2;
	List<Videos> VideoList = new ArrayList<Videos>();
	VideoMain videoMain;
	/**
	 * Static, so the positions are shared by every instance of this fragment; onCreateView sets
	 * them from the arguments and onClick moves them before notifying the activity.
	 */
	static int childPosition = 0, groupPosition = 0, cp = 0;
	Activity activity;
	List<Glossary> allGlossaryList;
    Button flashCards ;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		helper = new DatabaseHelper(getActivity());
		glossary = new Glossary();
		videoMain=new VideoMain();
		activity = getActivity();
		allGlossaryList= new ArrayList<Glossary>();

	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		 
		View v = inflater.inflate(R.layout.glossarydetailfragment, null);
		

		flashCards=(Button)v.findViewById(R.id.buttonFlashCards);
		
		// The arguments must be set with these keys; without a bundle getArguments returns null
		// and the reads below fail.
		Bundle b = getArguments();
		gid = b.getString("gid");
		cid = b.getString("CategoryId");
		childPosition = b.getInt("childPosition");
		groupPosition = b.getInt("groupPosition");
		
		// childPosition must be a valid index into this list, since every lookup below uses it.
		allGlossaryList=helper.getGlossary(cid);
		int cateforySize=helper.getAllcategory().size();
		List<Glossary> GlossaryList=helper.getGlossary(cid);
		// The main media is fetched by the id of the glossary at childPosition, while the video
		// strip below uses the gid argument.
		videoMain =helper.getVideoMainDetail(allGlossaryList.get(childPosition).getId());
		urlmainvideo = Util.baseUrl + videoMain.getFeatured_preview();

		// next button
		nextButton = (LinearLayout) v.findViewById(R.id.linearLayoutButtonNext);
		nextButton.setOnClickListener(this);
		// hide button on the last glossary of the last category
		int size=GlossaryList.size()-1;
		// Next hides only when this is the last entry and cid, as text, equals the category count:
		// with 5 categories and 3 entries in category "5", childPosition 2 hides it.
		if (size==childPosition && cid.equals(cateforySize+"")) {
			nextButton.setVisibility(View.GONE);
		} else {
			nextButton.setVisibility(View.VISIBLE);
		}
		//next button ends
		// previous button
		previousButton = (LinearLayout) v
				.findViewById(R.id.linearLayoutButtonPrevious);
		
		previousButton.setOnClickListener(this);
		// hide button
		if (groupPosition == 0 && childPosition == 0) {
			previousButton.setVisibility(View.GONE);
		} else {
			previousButton.setVisibility(View.VISIBLE);

		}

		Log.d("Glossary Name ::> ",allGlossaryList.get(childPosition).getName() );

		TextView textViewGlossaryName = (TextView) v
				.findViewById(R.id.textViewGlossaryName);
		textViewGlossaryName.setText(allGlossaryList.get(childPosition).getName());

		TextView textViewDefination = (TextView) v.findViewById(R.id.textViewDefination);
		textViewDefination.setText(allGlossaryList.get(childPosition).getDefination());

		preview = (ImageView) v.findViewById(R.id.imageViewVideopreview);
		task = new ImageDownloaderTask(preview);
		task.execute(urlmainvideo);

		preview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String url = videoMain.getUrl();

				// Checked in this order on the lower-cased URL, so a URL containing both ".mp4"
				// and ".html" opens the player; one matching none of the three only shows a toast.
				if (url.toLowerCase().contains(".mp4")) {
					Intent i = new Intent(getActivity(),VideoPlayActivity.class);
					i.putExtra("url", url);
					startActivity(i);

				} else if (url.toLowerCase().contains(".mov")) {
					Toast.makeText(getActivity(), ".Mov not Supported!",
							Toast.LENGTH_SHORT).show();

				} else if (url.toLowerCase().contains(".html")) {

					Intent intent = new Intent(getActivity(),WebViewVideoActivity.class);
					intent.putExtra("url", url);
					startActivity(intent);

				} else {

					Toast.makeText(getActivity(), " Start Simulation " + url,
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		// Extra videos come from the gid argument; INVISIBLE keeps the strip's space in the layout
		// when there are none.
		VideoList = helper.getVideoDetail(gid);
		linearLayoutMoreVideo=(LinearLayout)v.findViewById(R.id.linearLayoutMoreVideo);
		
		if(VideoList.size()==0)
			linearLayoutMoreVideo.setVisibility(View.INVISIBLE);
		else
			linearLayoutMoreVideo.setVisibility(View.VISIBLE);

		// The adapter replaces the task it is handed with its own per row, so the fragment's task
		// field still refers only to the main preview download.
		HorizontalImageAdapter adapter = new HorizontalImageAdapter(
				getActivity(), R.layout.videolist, VideoList, task);
		HorizontalListView listview = (HorizontalListView) v
				.findViewById(R.id.listview);
		listview.setAdapter(adapter);

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterview, View view,
					int position, long id) {

				// This gid is local to the listener and shadows the fragment field; the URL is
				// dispatched the same way as the featured preview.
				String gid = VideoList.get(position).getGid();
				String url = VideoList.get(position).getUrl();
				Log.d("VIDEOS ID ::>", gid);
				Log.d("VIDEOS URL ::>", url);

				if (url.toLowerCase().contains(".mp4")) {
					Intent i = new Intent(getActivity(),VideoPlayActivity.class);
					i.putExtra("url", url);
					startActivity(i);

				} else if (url.toLowerCase().contains(".mov")) {
					Toast.makeText(getActivity(), ".Mov not Supported!",
							Toast.LENGTH_SHORT).show();

				} else if (url.toLowerCase().contains(".html")) {
					
					Intent intent = new Intent(getActivity(), WebViewVideoActivity.class);
					intent.putExtra("url", url);
					startActivity(intent);
					
				} else {

					Toast.makeText(getActivity(), " Start Simulation " + url,
							Toast.LENGTH_SHORT).show();
				}

			}

		});

		flashCards.setOnClickListener(new View.OnClickListener() {
			@Override
				public void onClick(View view) {
					Intent intent=new Intent(getActivity(),FlashCardsActivity.class);
					intent.putExtra("CategoryId", cid);
					// "2" marks the all-category path; GlossaryDetailFragment sends "1".
					intent.putExtra("AllCategoryId","2");
					
					startActivity(intent);

					// After flash cards start, this fragment is removed and the host activity
					// finished, so Back does not return here.
					getActivity().getFragmentManager().beginTransaction().remove(AllCategoryFragment.this).commit();
					getActivity().finish();

			
			}
		});		
			
   return v;
	}
	@Override
	public void onClick(View v) {
		
		List<Glossary> childItems= new ArrayList<Glossary>();
		// The size is read fresh from the database for the current category.
		int childCount= helper.getGlossary(cid).size();
		
		int size=childCount-1;
		// cid must be numeric text, or parseInt throws NumberFormatException; stepping across
		// categories adds or subtracts one from this number.
		int category=Integer.parseInt(cid);
		// Cancelling running preview downloads first keeps a late result from landing in this view
		// once navigation has begun.
		if (task != null
				&& task.getStatus() == AsyncTask.Status.RUNNING) {
			task.cancel(true);
		}
		if (task2 != null
				&& task2.getStatus() == AsyncTask.Status.RUNNING) {
			task2.cancel(true);
		}
		
		if (v == nextButton) {
			
			int gpNext=groupPosition;
			int cat=category;
			// past the last glossary, move on to the first one of the next category
			if(childPosition >= size){
				gpNext=gpNext+1;
				childPosition=0;
				cat++;
			}
			else {
				
				childPosition=childPosition+1;
				
			}
			// The target category's list is loaded so gid names the entry at the new position; an
			// empty target category makes the get throw IndexOutOfBoundsException.
			childItems= helper.getGlossary(cat+"");
			gid=childItems.get(childPosition).getId();
			cid=cat+"";
			((GlossaryDetailListener) activity).onAllCategoryDetailSelected(cid,gid,gpNext,childPosition);
		}

		if (v == previousButton) {
			
			int cat=category;
			int gpPrevious=groupPosition;
			String gidPrevious=gid;
			// before the first glossary, go back to the last one of the previous category
			if(childPosition == 0){
				cat=cat-1;
				childItems= helper.getGlossary(cat+"");
				gpPrevious=gpPrevious-1;
				childPosition=childItems.size()-1;
				gidPrevious=childItems.get(childPosition).getId();
			}
			else {
				
				// Within the category only the position moves; the gid handed on stays the current
				// entry's id.
				childPosition=childPosition-1;
			}
			
			
			cid=cat+"";
			gid=gidPrevious;
			((GlossaryDetailListener) activity).onAllCategoryDetailSelected(cid,gid, gpPrevious,childPosition);
		}
		
		
	}

}
