/*
 * Shows a list of chapters in a RecyclerView. Each row lets the user read a chapter online,
 * download it, open a saved copy, or delete that copy. A row counts as downloaded when a file
 * named after its title exists in the app's private files directory. The click listeners point the
 * shared localFile field at that file before calling downloadFile or openOfflineFile, and both of
 * those read it. Both downloading and online reading open ChildActivity, and context must be the
 * OnlineFile activity, which deletes files and refreshes the list.
 */
package com.welvofen.ncertmathsolutionclass11inhindi;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Locale;

public class ChapterListAdapter  extends RecyclerView.Adapter{

    /**
     * Raw list of chapter titles. Each entry is cast to String when used as a file name and to
     * CharSequence when shown, and entry i belongs with urls[i].
     */
    ArrayList titles;
    private  int[] icons;
    /**
     * Cast to OnlineFile here and to Activity in the click listeners, so it has to be that hosting
     * activity.
     */
    Context context;
    /**
     * The file that the next download writes to or the next offline open reads. Only the click
     * listeners set it, just before they use it.
     */
    File localFile;

    /**
     * Download and online-reading addresses, indexed by the same positions as titles.
     */
    String[] urls=null;
    NetworkUtils networkUtils=new NetworkUtils();

    public class ChapterViewHolder extends RecyclerView.ViewHolder{ //View holder class
        private TextView titleText;
        private TextView readOnlineButton;
        private TextView downloadButton;
        private TextView numberText;
        private CardView downloadCard,readOnlineCard;
        private LinearLayout parentCard;
        private RelativeLayout contentLayout;
        private ImageView deleteIcon;
        private ImageView thumbnail;

        public ChapterViewHolder(View itemView) {
            super(itemView);

            titleText=itemView.findViewById(R.id.tv_First);
            readOnlineButton=itemView.findViewById(R.id.Read_Online);
            downloadButton=itemView.findViewById(R.id.Download);
            numberText=itemView.findViewById(R.id.textNumber);
            downloadCard=itemView.findViewById(R.id.Card_Download);
            readOnlineCard=itemView.findViewById(R.id.Card_Read_Online);
            parentCard=itemView.findViewById(R.id.Parent_card);

            // Runs once per created holder and reads the outer adapter's context. The format call
            // with a fixed name always yields "fonts/PatuaOne-Regular.ttf".
            Typeface titleTypeface=Typeface.createFromAsset(context.getApplicationContext().getAssets(), String.format(Locale.US, "fonts/%s", "PatuaOne-Regular.ttf"));

            titleText.setTypeface(titleTypeface);
            readOnlineButton.setTypeface(titleTypeface);
            downloadButton.setTypeface(titleTypeface);

            contentLayout=itemView.findViewById(R.id.relat);
            deleteIcon=itemView.findViewById(R.id.delet_Downlode);
            thumbnail=itemView.findViewById(R.id.imageView);

            deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not captured at bind time, so
                    // it follows the row's current place in the adapter.
                    confirmDelete(getAdapterPosition());
                }
            });
        }
    }

    /**
     * getFileStreamPath resolves a bare name inside the app's private files directory. Using the
     * raw title here matches how the click listeners build localFile.
     */
    private boolean fileExists(String fName){
        File file = context.getFileStreamPath(fName);
        return file.exists();
    }

    /**
     * Deletion is handed to the OnlineFile host together with the title at position. The adapter
     * does not redraw the row itself.
     */
    private  void confirmDelete(final int position){
        AlertDialog.Builder builder=new AlertDialog.Builder(context);
        builder.setTitle("Delete !");
        builder.setMessage("Are You Sure Want to Delete File?");
        builder.setIcon(R.drawable.ic_delete_forever_red_24dp);
        builder.setPositiveButton("DELETE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((OnlineFile)context).deleteLocalFile((String) titles.get(position));
            }
        });

        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closes the dialog without touching the file.
                dialog.cancel();
            }
        });

        builder.show();
    }

    /**
     * fileUrl and fileName are captured by the local task class. The destination is localFile,
     * which the caller must set first. execute() passes no arguments, so doInBackground ignores
     * its varargs.
     */
    final void downloadFile(final String fileUrl, final String fileName){

        class DownloadFile extends AsyncTask<String,Integer,String>{
            ProgressDialog progressDialog;

            @Override
            protected String doInBackground(String... strings) {

                int count;
                try{
                    URL url=new URL(fileUrl);
                    URLConnection urlConnection=url.openConnection();
                    urlConnection.connect();
                    // The size reported by the server. It is the divisor for every progress
                    // percentage below.
                    int lenghtOfFile=urlConnection.getContentLength();

                    // Copy chunk of 1024 bytes. The BufferedInputStream adds its own 8192-byte
                    // buffer underneath.
                    byte []buffer=new byte[1024];
                    // The connection above only supplies the length. The bytes come from a
                    // separate stream opened on the same URL. Both streams are closed when the
                    // copy ends, also when it fails.
                    try (InputStream inputStream=new BufferedInputStream(url.openStream(),8192);
                         OutputStream outputStream=new FileOutputStream(localFile)) {

                        int total=0;

                        while ((count=inputStream.read(buffer))!=-1){
                            total+=count;
                            outputStream.write(buffer,0,count);
                            // Progress is a whole percent, for example 512 of 2048 bytes gives
                            // 51200 / 2048 = 25. It is worked out in long, so large files don't
                            // overflow.
                            publishProgress((int)(total*100L/lenghtOfFile));
                        }
                    }

                }
                catch (MalformedURLException e){
                    e.printStackTrace();
                    // Thrown by new URL before any output stream is opened, so there is no file to
                    // remove.
                    return null;
                }
                catch (IOException e){
                    e.printStackTrace();
                    // A partial file would show the row as downloaded.
                    localFile.delete();
                    return null;
                }

                // onPostExecute reads null as a failed download.
                return "Downloade Complete";
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                // Built on the UI thread before the background copy starts. Its max of 100 matches
                // the percentages published. It cannot be cancelled, so the user stays on it until
                // onPostExecute dismisses it.
                progressDialog=new ProgressDialog(context);
                progressDialog.setTitle("Downloading in Progress...");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setMax(100);
                progressDialog.setIcon(R.drawable.ic_cloud_download_black_48dp);
                progressDialog.setProgress(0);
                progressDialog.setCancelable(false);
                progressDialog.show();
            }

            @Override
            protected void onProgressUpdate(Integer... result) {
                super.onProgressUpdate(result);
                progressDialog.setProgress(result[0]);
            }

            @Override
            protected void onPostExecute(String result) {
                progressDialog.dismiss();
                ((OnlineFile)context).refreshAdapter();
                if(result==null){
                    Toast.makeText(context,"Download Failed",Toast.LENGTH_SHORT).show();
                    return;
                }

                // ID "200" comes with a local path, the same extras openOfflineFile sends. The
                // online branch in bindItem sends "300" with a URL instead.
                Intent downloadActivity=new Intent(context,ChildActivity.class);
                downloadActivity.putExtra("ID","200");
                downloadActivity.putExtra("FileName",fileName);
                downloadActivity.putExtra("Path",localFile.getPath());
                context.startActivity(downloadActivity);
            }
        }

        new DownloadFile().execute();
    }

    /**
     * titles and urls must be in the same order. icons is only stored.
     */
    public ChapterListAdapter(ArrayList titles, int[] icons, Context context,String[] urls){ //constructor
        this.titles=titles;
        this.icons=icons;
        this.context=context;
        this.urls=urls;
    }

    /**
     * The file's presence sets the row's state. If the file exists, the delete icon shows, the
     * online card is hidden and the button reads READ OFFLINE. If not, the delete icon becomes
     * INVISIBLE, which keeps its space, and the online card returns.
     */
    public void bindItem(final ChapterViewHolder holder, final int position){//called for every item on rec view
        if(fileExists((String) titles.get(position))){
            holder.deleteIcon.setVisibility(View.VISIBLE);
            holder.readOnlineCard.setVisibility(View.GONE);
            holder.downloadButton.setText("READ OFFLINE");
        }
        else {
            holder.deleteIcon.setVisibility(View.INVISIBLE);
            holder. readOnlineCard.setVisibility(View.VISIBLE);
            holder.downloadButton.setText("DOWNLOAD");
        }

        holder.titleText.setText((CharSequence) titles.get(position));

        holder.thumbnail.setImageResource(R.color.colorPrimary);
        // The row number is one-based, so position 0 shows "1".
        holder.numberText.setText(Integer.toString(position+1));
        holder.downloadButton.setBackgroundResource(R.color.colorPrimaryDark);
        holder.readOnlineButton.setBackgroundResource(R.color.colorAccent_need1);

        // Fresh listeners are made on every bind and capture this position. They check the file
        // again at click time instead of trusting the button label.
        holder.itemView.setOnClickListener(new ItemClickListener(ChapterListAdapter.this, position));
        holder.downloadButton.setOnClickListener(new DownloadClickListener(ChapterListAdapter.this, position));

        holder.readOnlineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // Connectivity is checked before opening. Without it, only the dialog appears
                    // and nothing starts.
                    if(NetworkUtils.isOnline(context)){
                        Intent onlineActivity=new Intent(context,ChildActivity.class);
                        onlineActivity.putExtra("ID","300");
                        onlineActivity.putExtra("Path",urls[position]);
                        onlineActivity.putExtra("FileName",(String) titles.get(position));
                        context.startActivity(onlineActivity);
                    }
                    else {
                        networkUtils.showInternetDialog(context);
                    }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.card_row_chapter_list,parent,false);

        return new ChapterListAdapter.ChapterViewHolder(itemView);
    }//inflate view

    @Override
    public int getItemCount() {
        // The count comes from titles alone, so urls must be at least as long for the online and
        // download branches.
        return titles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ChapterViewHolder.
        bindItem((ChapterListAdapter.ChapterViewHolder) holder,position);
    }

    /**
     * Reads localFile rather than building a path from pos. The click listeners set it to this
     * row's file just before the popup whose dismissal calls this method.
     */
    public void openOfflineFile(int pos){

        Intent downloadActivity=new Intent(context,ChildActivity.class);
        downloadActivity.putExtra("ID","200");
        downloadActivity.putExtra("FileName",(String)titles.get(pos));
        downloadActivity.putExtra("Path",localFile.getPath());
        context.startActivity(downloadActivity);
    }



}
