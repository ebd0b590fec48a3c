/*
 * Exposes user-table reads and writes as RxJava Observables built on DBHelper. The database work
 * runs inside each subscription's call method. It therefore happens on whatever thread the
 * subscription is made or scheduled on, and is repeated for every new subscriber.
 */
package com.example.appframework.db;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class DBManager {


    public static DBManager instance;

    private DBManager() {}

    public static DBManager getInstance() {
        if (instance == null) {
            instance = new DBManager();
        }
        return instance;
    }

    public Observable<List<UserBean>> queryAllUsers(String userName){
        return Observable.create(new Observable.OnSubscribe<List<UserBean>>() {

            @Override
            public void call(Subscriber<? super List<UserBean>> subscriber) {
                subscriber.onStart();
                // Reads every row of the user table; columns 1 and 2 map to username and password,
                // in the order createTable defines them.
                Cursor cursor = DBHelper.getDatabase().rawQuery("select * from "+DBHelper.TABLE_USER_INFO,null);
                List<UserBean> persons=new ArrayList<>();
                if(cursor!=null&&cursor.getCount()>=0){
                    cursor.moveToFirst();
                    // An empty table gives a count of zero, so the loop is skipped and an empty
                    // list is still emitted.
                    for(int i=0;i<cursor.getCount();i++){
                        cursor.moveToPosition(i);
                        persons.add(new UserBean(cursor.getString(1),cursor.getString(2)));
                    }
                    cursor.close();
                }
                subscriber.onNext(persons);
                subscriber.onCompleted();
            }
        });
    }

    public Observable<Boolean> insertUser(final UserBean user){
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onStart();
                if(user!=null){
                    ContentValues values=new ContentValues();
                    values.put("username",user.getUsername());
                    values.put("password",user.getPassword());
                    // insertData returns -1 on failure, so any other row id counts as success.
                    if(DBHelper.insertData(DBHelper.TABLE_USER_INFO,values)!=-1){
                        subscriber.onNext(true);
                    } else {
                        subscriber.onNext(false);
                    }
                    subscriber.onCompleted();
                } else {
                    // A null user emits false, keeping the single onNext followed by onCompleted
                    // that the non-null path also gives.
                    subscriber.onNext(false);
                    subscriber.onCompleted();
                }
            }
        });
    }


}
