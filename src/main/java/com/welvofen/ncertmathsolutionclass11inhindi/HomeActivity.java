/*
 * Builds its list in code as the whole content view. On a tap, it starts the screen chosen by the
 * row's index and passes that index on as a string.
 */
package com.welvofen.ncertmathsolutionclass11inhindi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: lists the categories of R.array.Cate. Categories 0, 1 and 2 open MainActivity's
 * grid, category 3 opens OnlineFile's list, each with its index as the "EXTRA_SESSION_ID" extra.
 */
public class HomeActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ListView list = new ListView(this);
		list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.Cate)));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Only index 3 goes to OnlineFile; every other index, including any row past 3 if
				// R.array.Cate grows, goes to MainActivity.
				Intent intent = new Intent(HomeActivity.this, position == 3 ? OnlineFile.class : MainActivity.class);
				// Sent as a string such as "2", not an int, so the started screen must read it
				// with getStringExtra.
				intent.putExtra("EXTRA_SESSION_ID", String.valueOf(position));
				startActivity(intent);
			}
		});
		setContentView(list);
	}
}
