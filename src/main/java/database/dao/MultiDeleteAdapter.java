package database.dao;

import w7.q_2;
import w7.u_2;

public final class MultiDeleteAdapter extends u_2 {
    public final int kind;

    public MultiDeleteAdapter(q_2 roomDatabase, int i2) {
        this.kind = i2;
        super(roomDatabase);
    }

    @Override
    public final String b() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM lutitem";
            case 1:
                return "DELETE FROM enhancevideotask";
            default:
                return "DELETE FROM worktag WHERE work_spec_id=?";
        }
    }
}
