package com.seltetro.renalphysiology.kidney.diseases;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.listing.BookmarkAdapter;
import app.listing.BookmarkItem;
import app.listing.DatabaseHelper;

import nativeads.ClickListenerBase;

public class Bookmark extends ClickListenerBase {

    RecyclerView recyclerView;

    ArrayList<BookmarkItem> bookmarks = new ArrayList<>();

    ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark);
        recyclerView = findViewById(R.id.Recycle3);

        backButton = findViewById(R.id.bookmarkBack);

        DatabaseHelper dbHelper = new DatabaseHelper(this);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // Execute the query to select all saved rows
        String query = "SELECT * FROM web";
        Cursor cursor = db.rawQuery(query, null);

        // Collect the rows that are not marked as completed
        ArrayList<BookmarkItem> distinctDataList = new ArrayList<>();

        // Move to the first row of the cursor
        if (cursor.moveToFirst()) {
            do {
                // Only rows whose is_completed column is 0 are listed; any other value leaves the
                // row out.
                int isCompleted = cursor.getInt(cursor.getColumnIndex("is_completed"));
                if (isCompleted==0){
                    // Columns are read by position, so the table's column order must keep id,
                    // title, keyTitle and mainCategory at indexes 1 to 4.
                    int id = cursor.getInt(1);
                    String title = cursor.getString(2);
                    String keyTitle = cursor.getString(3);
                    String mainCategory = cursor.getString(4);
                    distinctDataList.add(new BookmarkItem(id, title, keyTitle, mainCategory));
                }
            } while (cursor.moveToNext());
        }

        // Close the cursor
        cursor.close();
        dbHelper.close();

        // The adapter gets a new list holding the same items, separate from the list built while
        // reading the cursor.
        bookmarks= new ArrayList<>(distinctDataList);

        Log.d("checKSixe", "onCreate: "+bookmarks.size());

        BookmarkAdapter bookmarkAdapter = new BookmarkAdapter(Bookmark.this, bookmarks);
        recyclerView.setAdapter(bookmarkAdapter);

        backButton.setOnClickListener(view -> {
            Intent intent = new Intent(Bookmark.this, MainActivity.class);
            startActivity(intent);
            // finishAffinity closes every activity in this task before MainActivity shows, so back
            // from the main screen will not return here.
            finishAffinity();
        });


    }

    @Override
    protected void onPause() {

        super.onPause();

        // loadingDialog is a static field on BookmarkAdapter, so pausing this screen dismisses
        // whatever that shared instance is showing.
        BookmarkAdapter.loadingDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Bookmark.this, MainActivity.class);
        startActivity(intent);
        // Unlike the back button, this finishes only this activity; any screens beneath it stay on
        // the stack.
        finish();
    }

    @Override
    public void onClick(View view) {
    }
}
