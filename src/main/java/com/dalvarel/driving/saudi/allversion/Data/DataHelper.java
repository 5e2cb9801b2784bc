/*
 * Copies a prebuilt SQLite file from the app assets into the app's database location the first
 * time it is needed, then reads flags, categories and test questions from it into model lists.
 * createDatabase must run before any other call, because it sets the static DB_PATH that
 * checkDataBase and copyDataBase both rely on. The static db field is shared by every instance:
 * each query method opens it, reads its rows, and closes it again before returning. A language
 * code picks the table: "ar" or "en" choose their own tables, and any other value falls back to
 * the UR table. onCreate and onUpgrade are empty, so the schema comes entirely from the copied
 * file.
 */
package com.dalvarel.driving.saudi.allversion.Data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import com.dalvarel.driving.saudi.allversion.utility.Categorie;
import com.dalvarel.driving.saudi.allversion.utility.FlagsSinge;
import com.dalvarel.driving.saudi.allversion.utility.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.ArrayList;

public class DataHelper extends SQLiteOpenHelper {
    private static String TAG = "DataBaseHelper";
    /**
     * Null until createDatabase runs; on API 17 and up it holds the full file path, while on older
     * versions it is a directory ending in a slash, so DB_NAME is appended to it.
     */
    private static String DB_PATH;
    private static final String DB_NAME ="sadriver.sql";
	 /**
	  * Static and shared by all instances; the overridden close() closes it along with the
	  * helper's own database.
	  */
	 public static SQLiteDatabase db;
    String myPath;
    private final Context context;
    public static final int DB_VERSION=1;
    public DataHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
    }

    /**
     * Checks whether the database file already exists on the system.
     * */
    private boolean checkDataBase() {

        File dbFile;
        // These two branches mirror the two forms of DB_PATH that createDatabase sets.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            dbFile=new File(DB_PATH );

        }else
        {
            dbFile=new File(DB_PATH+DB_NAME);

        }
        Log.v("dbFile", dbFile+"   "+dbFile.exists());
        return dbFile.exists();
    }

    /**
     * Copies your database from your local assets-folder to the just created empty database in the
     * system folder, from where it can be accessed and handled.
     * This is done by transferring bytestream.
     * */
    private void copyDataBase() throws IOException {
        // Open your local db as the input stream
        InputStream myInput = context.getAssets().open(DB_NAME);
        // Path to the just created empty db
        String outFileName;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            outFileName=DB_PATH;
        }else
        {
            outFileName=DB_PATH+DB_NAME;
        }
        // Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);
        // transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, which ends the loop; for example, a 2500-byte asset is
        // written in chunks of 1024, 1024 and 452 bytes.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        // Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    public void createDatabase() throws SQLException {

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            DB_PATH = context.getDatabasePath(DB_NAME).getAbsolutePath();
            System.out.println(   "======+"  +DB_PATH  );
        }else
        {
            DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";


        }
        boolean dbExist = checkDataBase();


		if(!dbExist){
        	
        	// Opening and then closing the database makes the helper create the databases
        	// directory and an empty file, so FileOutputStream can then open that path and
        	// overwrite it with the asset's bytes.
        	this.getReadableDatabase();

			this.close();

			try {
                   copyDataBase();
                   Log.e(TAG, "createDatabase database created");
               } catch (IOException mIOException) {
                    // The checked IOException is rethrown as an unchecked Error, so callers are
                    // not forced to handle a failed copy.
                    throw new Error("Error Copying DataBase");
               }
        	
            }
            
    }

    @Override
    public synchronized void close() {
           // Closes the shared static handle first, then the helper's own connection.
           if(db != null)
               db.close();
           super.close();

    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    public ArrayList<FlagsSinge> getAllFlags(int CATEGORIE,String setting){

        db =this.getReadableDatabase();
        ArrayList<FlagsSinge> FlagsSinges = new ArrayList<FlagsSinge>();
        String[] coulomns = {"ID",
                        "NAME",
                "DESC",
                "CATEGORIE"};

        // The category number is bound as a string argument for the "CATEGORIE = ?" placeholder.
        String[] selectionArgs ={CATEGORIE+""};
        String lang;
        if(setting.equals("ar")){lang="FLAGSAR";}else if(setting.equals("en")){lang="FLAGSEN";}else {lang="FLAGSUR";}
        Cursor cursor ;

        // category 6 lists every flag
        if (CATEGORIE!=6){

        cursor=db.query(lang,coulomns,"CATEGORIE = ?",selectionArgs,null,null,null);}
        else { cursor=db.query(lang,coulomns,null,null,null,null,null);}

        while (cursor.moveToNext()){

            // Every column is read as text, and the ID and CATEGORIE values are parsed with
            // parseInt, so a non-numeric value throws NumberFormatException.
            FlagsSinges.add(new FlagsSinge(Integer.parseInt(cursor.getString(0)), cursor.getString(1), cursor.getString(2), Integer.parseInt(cursor.getString(3))));
                   } cursor.close();
                    db.close();

        return FlagsSinges;
    }

    public ArrayList<Categorie> getAllCategorie(String setting){
        db =this.getReadableDatabase();

        ArrayList<Categorie> Categories= new ArrayList<>();
        String lang;
        if(setting.equals("ar")){lang="CategorieAR";}else if(setting.equals("en")){lang="CategorieEN";}else {lang="CategorieUR";}

        String[] coulomns = {"ID",
                "Name",

                "Image"};

        Cursor cursor=db.query(lang,coulomns,null,null,null,null,null);
        while (cursor.moveToNext()){
           Categories.add(new Categorie(Integer.parseInt(cursor.getString(0)),cursor.getString(1),cursor.getString(2)));

           } cursor.close();
                    // Uses the overridden close(), which closes both the shared db and the helper.
                    close();

        return Categories;
    }

    public ArrayList<Test> getAllQuestion(int CATEGORIE,String setting){
        ArrayList<Test> Quest= new ArrayList<Test>();
        db =this.getReadableDatabase();


        // each test holds ten consecutive question ids
        int i = CATEGORIE*10;
        String[] coulomns = {"ID",
                "IMAG",
                "QUESTION",
                "ANSWER1",
                "ANSWER2",
                "ANSWER3",
                "RIGHTANSWER"};

        // BETWEEN includes both ends: CATEGORIE 3 gives i = 30 and selects ids 21 to 30, and
        // CATEGORIE 1 selects ids 1 to 10.
        String[] selectionArgs ={(i-10+1)+""   ,   i+""};
        String lang;
        if(setting.equals("ar")){lang="QUESTIONAR";}else if(setting.equals("en")){lang="QUESTIONEN";}else {lang="QUESTIONUR";}
        Cursor cursor=db.query(lang    ,coulomns   ,"ID BETWEEN  ?  AND  ? " ,selectionArgs,null,null,null);

        while (cursor.moveToNext()){

            // Prints the three answer texts of each row to standard output.
            System.out.println(cursor.getString(3)+ cursor.getString(4)+cursor.getString(5));
            Quest.add(new Test(Integer.parseInt(cursor.getString(0)),cursor.getString(1),cursor.getString(2),cursor.getString(3),cursor.getString(4),cursor.getString(5),cursor.getString(6)));

        } cursor.close();
        db.close();

        return Quest;
    }

    /**
     * Runs the same ten-id block query as the list version but returns only one question, the row
     * at zero-based cursor position i, in the order SQLite returns the rows.
     */
    public Test getAllQuestion(int CATEGORIE,int i,String setting) {

        int K= CATEGORIE*10;
        db =this.getReadableDatabase();


        String[] coulomns = {"ID",
                "IMAG",
                "QUESTION",
                "ANSWER1",
                "ANSWER2",
                "ANSWER3",
                "RIGHTANSWER"};
        String[] selectionArgs ={(K-10+1)+"",   K+""};
        String lang;
        if(setting.equals("ar")){lang="QUESTIONAR";}else if(setting.equals("en")){lang="QUESTIONEN";}else {lang="QUESTIONUR";}
        Cursor cursor=db.query(lang,coulomns,"ID BETWEEN  ?  AND  ? " ,selectionArgs,null,null,null);

        // i must be between 0 and the number of rows in the block minus one, so that the getString
        // calls below have a current row to read.
        cursor.moveToPosition(i);

            Test tt= new Test   (   Integer.parseInt(cursor.getString(0)),
        cursor.getString(1),
        cursor.getString(2),
                cursor.getString(3),
                cursor.getString(4),
                cursor.getString(5),
                cursor.getString(6));

        cursor.close();
        db.close();

        return tt;
    }

}
