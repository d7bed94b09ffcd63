package ixvelio.app.remove.repository.room;

import a8.b_2;
import a8.d_2;

import android.content.Context;

import database.dao.ButtonAction;
import database.dao.MultiDeleteAdapter;
import database.dao.MultiInsertAdapter;
import database.dao.IxveLioDatabaseOpenHelper;
import database.dao.TaskDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import w7.h_2;
import w7.m_2;

public final class IxveLioDatabase_Impl extends IxveLioDatabase {

    public volatile TaskDao _enhanceVideoTaskDao;

    public volatile ButtonAction _lUTItemDao;

    @Override
    public final m_2 d() {
        HashMap shadowTablesMap = new HashMap<>(0);
        HashMap viewTables = new HashMap<>(0);
        return new m_2(this, shadowTablesMap, viewTables, "EnhanceVideoTask", "LUTItem");
    }

    @Override
    public final d_2 e(h_2 config) {
        final p1.h_2 _openCallback = new p1.h_2(config, new IxveLioDatabaseOpenHelper(this), "74ed94b23b8fc1a496da7ac71591d31a", "32170dec30839d1b0672f4956e15a4b9");
        final Context context = config.a;
        final b_2 _sqlDb = new b_2(context, config.b, _openCallback, false, false);
        return config.c.a(_sqlDb);
    }

    @Override
    public final List f(LinkedHashMap autoMigrationSpecsMap) {
        return new ArrayList<>();
    }

    @Override
    public final Set h() {
        return new HashSet<>();
    }

    @Override
    public final Map i() {
        final HashMap _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(TaskDao.class, Collections.emptyList());
        _typeConvertersMap.put(ButtonAction.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final ButtonAction lutItemDao() {
        if (_lUTItemDao != null) {
            return _lUTItemDao;
        } else {
            synchronized(this) {
                if(_lUTItemDao == null) {
                    ButtonAction dao = new ButtonAction();
                    dao.__db = this;
                    dao.__insertionAdapterOfLUTItem = new MultiInsertAdapter(this, 0);
                    dao.__deletionAdapterOfLUTItem = new MultiDeleteAdapter(this, 0);
                    _lUTItemDao = dao;
                }
                return _lUTItemDao;
            }
        }
    }

    @Override
    public final TaskDao enhanceVideoTaskDao() {
        if (_enhanceVideoTaskDao != null) {
            return _enhanceVideoTaskDao;
        } else {
            synchronized(this) {
                if(_enhanceVideoTaskDao == null) {
                    _enhanceVideoTaskDao = new TaskDao(this);
                }
                return _enhanceVideoTaskDao;
            }
        }
    }
}
