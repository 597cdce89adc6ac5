/*
 * Receives a broadcast and, two seconds later on a Timer thread, flattens the intent's extras into
 * a JSON-style string and stores it. The string is built up in the instance field dataofpushJAVA.
 * It is then briefly used as the prefix of a temp-file name while an empty marker file is created
 * in the cache directory. Finally it is written to dataofpushJAVA.txt in the app's files
 * directory, then read back and logged. Nothing happens when the intent carries no extras.
 */
package com.dralavan.mieterapp;

import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class FirebaseBackgroundService extends WakefulBroadcastReceiver {

    private static final String TAG = "FirebaseService";
    JSONObject item = new JSONObject();
    /**
     * Holds the payload as it is built; this class only ever appends to it and never resets it, so
     * text from an earlier run on the same instance would stay in front.
     */
    String dataofpushJAVA = "";


    @Override
    public void onReceive(Context context, Intent intent) {

        LogInstrumentation.d(TAG,"I'm in!!!");
        // Each broadcast gets its own Timer, so onReceive returns at once and all file work runs
        // on that timer's thread.
        Timer t = new Timer("Timer");
        TimerTask delayedTask = new TimerTask() {
            public void run() {
                // Cancelling first lets the timer's thread end once this one-shot task finishes;
                // the running task itself still completes.
                t.cancel();
                LogInstrumentation.d("Task performed on: ", Thread.currentThread().getName());
                if (intent.getExtras() != null) {
                    // Build a JSON-like string from the push extras; JSON values are inlined without their braces
                    dataofpushJAVA =dataofpushJAVA+ "{";
                    for(String key: intent.getExtras().keySet()){
                        Object value = intent.getExtras().get(key);
                        LogInstrumentation.d("FirebaseDataReceiver", "Key: " + key + " Value: " + value+" type "+value);
                        System.out.println(value.toString());
                        Boolean isJson = value.toString().startsWith("{");
                        LogInstrumentation.d("FirebaseDataReceiver", "Key: " + isJson + " Value: " + isJson);
                        if(isJson){
                            // A value like {"x":2} loses its outer braces and is spliced in, so
                            // extras a=1 and b={"x":2} give {"a":"1", "x":2, in key-set order.
                            String subValue= value.toString().substring(1, value.toString().length()-1);
                            LogInstrumentation.d("FirebaseDataReceiver", " Value: " + subValue);
                            dataofpushJAVA =dataofpushJAVA+ subValue+", ";
                        }else{
                            // Every other value is quoted as a string whatever its type, so an int
                            // 5 becomes "5".
                            dataofpushJAVA =dataofpushJAVA+ "\"" +key+"\":\""+value+"\", ";
                        }



                    }
                    // These fixed keys follow all extras, each ending in ", " like the others, so
                    // the closing brace comes right after a comma.
                    dataofpushJAVA =dataofpushJAVA+ "\"click_action\":\"intent://serviceapp-gewobag://app/webcomp/\", ";
                    dataofpushJAVA =dataofpushJAVA+ "\"action\":\"serviceapp-gewobag.intent.action.test\", ";
                    dataofpushJAVA =dataofpushJAVA+ "}";

                    LogInstrumentation.d("FirebaseDataReceiver", "item: "+dataofpushJAVA);
                    try {
                        // The payload becomes the temp-file name prefix, with path separators
                        // turned into underscores so it stays one name; the fixed keys make it far
                        // longer than the three characters createTempFile requires.
                        File f =File.createTempFile(dataofpushJAVA.replace(File.separatorChar, '_').replace('/', '_'), ".TXT");
                        if(f .exists()){
                            System.out.println("Temp File created: " + f .getName()+"   more "+f.length()+" list ");

                            // Opening and closing the stream without writing leaves
                            // myfile_pushspecific present and empty in the cache directory.
                            File notFile = new File(context.getCacheDir(), "myfile_pushspecific");
                            FileOutputStream outputStream = new FileOutputStream(notFile);
                            System.out.println("Temp File created: " + outputStream);
                            outputStream.close();
                        }else{
                            System.out.println("Temp File cannot be created: " + f .getName());
                        }
                        f.delete();


                    }catch (Exception e){
                        System.err.println(e);
                    }

                    try {

                        File file = new File(context.getFilesDir(),"dataofpushJAVA.txt");
                        // Whichever branch runs, the createNewFile that follows leaves an empty
                        // file, so the appending writer stores only this payload.
                        if (!file.exists()) {
                            file.createNewFile();
                        } else {
                            file.delete();
                        }

                        file.createNewFile();
                        BufferedWriter writer = new BufferedWriter(new FileWriter(file, true));
                        writer.write(dataofpushJAVA);
                        writer.close();
                    } catch (IOException e) {
                        LogInstrumentation.d("ReadWriteFile", "Unable to write to the TestFile.txt file.");
                    }


                    String content = "";
                    File file = new File(context.getFilesDir(),"dataofpushJAVA.txt");
                    LogInstrumentation.d("ReadWriteFile",file.getPath());
                    try {
                        BufferedReader br = new BufferedReader(new FileReader(file));
                        String line;
                        // readLine strips line ends, so each is restored as a newline; the logged
                        // content is the payload plus one trailing newline.
                        while ((line = br.readLine()) != null) {
                            content =content + line;
                            content =content + "\n";

                        }
                        br.close();

                    }catch (Exception e){
                        LogInstrumentation.d("ReadWriteFile", "Unable to read the TestFile.txt file.");
                    }
                    LogInstrumentation.d("ReadWriteFile", content);


                }
            }

        };
        // Delay in milliseconds before the task runs.
        long delay = 2000L;
        t.schedule(delayedTask, delay);




    }

}
