package com.torletor.core_android_framework.DataStorage.RoomDatabase;

import androidx.room.RoomDatabase;

//The Database class is abstract and extends RoomDatabase
public abstract class MyDatabase extends RoomDatabase {
}
