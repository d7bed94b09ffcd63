package app.image;

import database.dao.ButtonAction;
import integrity.ApiService;
import ixvelio.app.remove.repository.room.IxveLioDatabase;

public final class MediaRepository {
    public final ApiService api;
    public final ButtonAction dao;

    public MediaRepository(ApiService apiService, IxveLioDatabase ixveLioDatabase) {
        this.api = apiService;
        this.dao = ixveLioDatabase.lutItemDao();
    }
}
