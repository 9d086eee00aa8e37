/*
 * Shows a single glossary entry looked up by the gid argument, with its name, definition, a
 * featured preview that opens the entry's main media, a strip of further videos and a button to
 * flash cards. Next and Previous are shown or hidden from the child position and a glossary size
 * held statically by DatabaseHelper. Pressing either one cancels running preview downloads and
 * shifts the shared child position by one. It then passes the category id, gid and new position to
 * the host activity, which must implement GlossaryDetailListener.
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

public class GlossaryDetailFragment extends Fragment implements View.OnClickListener {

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
	 * Static, so the child position is shared by every instance of this fragment; onCreateView
	 * sets it from the arguments and onClick shifts it.
	 */
	static int childPosition = 0, groupPosition = 0, cp = 0;
	Activity activity;
	Button flashCards ;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		helper = new DatabaseHelper(getActivity());
		glossary = new Glossary();
		videoMain=new VideoMain();
		activity = getActivity();
	}

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		 
		View v = inflater.inflate(R.layout.glossarydetailfragment, null);
		
		flashCards=(Button)v.findViewById(R.id.buttonFlashCards);
		
		// The arguments must carry these keys; the gid selects both the entry text and its main
		// media.
		Bundle b = getArguments();
		gid = b.getString("gid");
		cid = b.getString("CategoryId");
		childPosition = b.getInt("childPosition");
		groupPosition = b.getInt("groupPosition");

		glossary = helper.getGlossaryDetail(gid);
		videoMain = helper.getVideoMainDetail(gid);
		urlmainvideo = Util.baseUrl + videoMain.getFeatured_preview();

		// next button
		nextButton = (LinearLayout) v.findViewById(R.id.linearLayoutButtonNext);
		nextButton.setOnClickListener(this);
		// hide button
		if (DatabaseHelper.getGLOSSARY_SIZE() == childPosition + 1) {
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
		if (0 == childPosition) {
			previousButton.setVisibility(View.GONE);
		} else {
			previousButton.setVisibility(View.VISIBLE);

		}

		Log.d("Glossary Name ::> ", glossary.getName());

		TextView textViewGlossaryName = (TextView) v
				.findViewById(R.id.textViewGlossaryName);
		textViewGlossaryName.setText(glossary.getName());

		TextView textViewDefination = (TextView) v.findViewById(R.id.textViewDefination);
		textViewDefination.setText(glossary.getDefination());

		preview = (ImageView) v.findViewById(R.id.imageViewVideopreview);
		task = new ImageDownloaderTask(preview);
		task.execute(urlmainvideo);

		preview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String url = videoMain.getUrl();

				// Checked in this order on the lower-cased URL, so ".mp4" wins over ".html" when
				// both appear; a URL matching none of the three only shows a toast.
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

		// A list of size 0 hides the strip with INVISIBLE, which keeps its space in the layout.
		VideoList = helper.getVideoDetail(gid);
		linearLayoutMoreVideo=(LinearLayout)v.findViewById(R.id.linearLayoutMoreVideo);
		
		if(VideoList.size()==0)
			linearLayoutMoreVideo.setVisibility(View.INVISIBLE);
		else
			linearLayoutMoreVideo.setVisibility(View.VISIBLE);

		// The adapter starts its own download per row, so the fragment's task field still refers
		// only to the main preview download.
		HorizontalImageAdapter adapter = new HorizontalImageAdapter(
				getActivity(), R.layout.videolist, VideoList, task);
		HorizontalListView listview = (HorizontalListView) v
				.findViewById(R.id.listview);
		listview.setAdapter(adapter);

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterview, View view,
					int position, long id) {

				// This local gid, used only for logging, shadows the fragment field.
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
						// "1" marks the single-category path; AllCategoryFragment sends "2".
						intent.putExtra("AllCategoryId","1");
						
						startActivity(intent);

						// After flash cards start, this fragment is removed and the host activity
						// finished, so Back does not return here.
						getActivity().getFragmentManager().beginTransaction().remove(GlossaryDetailFragment.this).commit();
						getActivity().finish();

				}
			});
			
			
		return v;
	}

	@Override
	public void onClick(View v) {
		// Cancelling running downloads first keeps a late preview from landing after navigation
		// has begun.
		if (task != null
				&& task.getStatus() == AsyncTask.Status.RUNNING) {
			task.cancel(true);
		}
		if (task2 != null
				&& task2.getStatus() == AsyncTask.Status.RUNNING) {
			task2.cancel(true);
		}
		if (v == nextButton) {
			// The same cid and gid are passed on, so only the shifted position tells the activity
			// which entry comes next; childPosition 4 becomes 5 here, or 3 below.
			childPosition++;

			((GlossaryDetailListener) activity).onGlossaryDetailSelected(cid,
					gid, childPosition);
		}

		if (v == previousButton) {
			childPosition--;
			((GlossaryDetailListener) activity).onGlossaryDetailSelected(cid,
					gid, childPosition);
		}

	}

}
