package app.image;

import database.dao.ButtonAction;
import integrity.ApiService;
import ixvelio.app.remove.repository.room.IxveLioDatabase;

public final class MediaRepository {
    public final ApiService api;
    public final ButtonAction dao;
    /** The app's remote config, fetched again on demand (the editor's first load). */
    public final RemoteConfigSource remote = new RemoteConfigSource();

    public MediaRepository(ApiService apiService, IxveLioDatabase ixveLioDatabase) {
        this.api = apiService;
        this.dao = ixveLioDatabase.lutItemDao();
    }
}
