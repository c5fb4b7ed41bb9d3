/*
 * Handles the download button of one row, which reads READ OFFLINE once the file is saved. It
 * points the adapter's localFile at the file named by the row's title. If the file exists, it
 * shows a popup and opens the file once the popup is dismissed. Otherwise it downloads the file
 * when online and shows the internet dialog when offline. Any exception along the way, such as a
 * failed cast or index, ends in a toast.
 */
package com.welvofen.ncertmathsolutionclass11inhindi;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import popup.PopupDialog;

class DownloadClickListener implements View.OnClickListener {

        final ChapterListAdapter adapter;
        final int position;

        DownloadClickListener(ChapterListAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;

        }

        @Override
        public void onClick(View view) {
            try{
                // Has to come first, because downloadFile writes to localFile and openOfflineFile
                // reads it.
                adapter.localFile=adapter.context.getFileStreamPath((String) adapter.titles.get(position));

                if(adapter.localFile.exists()){
                    // the saved file is opened once the popup is dismissed
                    new PopupDialog(new DownloadDismissListener(this)).show((Activity) adapter.context,true);
                }
                else{
                    if(NetworkUtils.isOnline(adapter.context)){
                        adapter.downloadFile(adapter.urls[position],(String) adapter.titles.get(position));
                    }
                    else {
                        NetworkUtils.showInternetDialog(adapter.context);
                    }

                }
            }
            catch (Exception e){
                Toast.makeText(adapter.context,"URL or File Not Found",Toast.LENGTH_SHORT).show();
            }

        }
    }
