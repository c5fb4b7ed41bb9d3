/*
 * Handles a tap anywhere on a row. It does the same as the download button: if the saved file
 * exists, it shows a popup and opens the file on dismissal. If not, it downloads the file when
 * online or explains that internet is needed. Any exception becomes a toast.
 */
package com.welvofen.ncertmathsolutionclass11inhindi;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import popup.PopupDialog;

class ItemClickListener implements View.OnClickListener {

        final ChapterListAdapter adapter;
        final int position;

        ItemClickListener(ChapterListAdapter adapter, int position){
            this.adapter=adapter;
            this.position=position;
        }

        @Override
        public void onClick(View view) {
            try{

                // Sets the adapter's shared localFile before either branch reads it.
                adapter.localFile=adapter.context.getFileStreamPath((String) adapter.titles.get(position));
                if(adapter.localFile.exists()){
                    // the saved file is opened once the popup is dismissed
                    new PopupDialog(new ItemClickDismissListener(this)).show((Activity) adapter.context,true);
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
