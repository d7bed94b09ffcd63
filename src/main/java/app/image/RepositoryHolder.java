package app.image;

public final class RepositoryHolder {

    public final SubscriptionRepository repository;

    public RepositoryHolder(SubscriptionRepository repository) {
        this.repository = repository;
    }
}
