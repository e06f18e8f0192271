/*
 * Pairs a Status with a list of nodes for NodeQueries.NodesResult. Both are stored as given and
 * returned by reference, so the list is not copied.
 */
package wearable;

import com.google.android.gms.common.api.Status;

import java.util.List;

import wearableapi.NodeQueries;
import wearableapi.WearNode;

public final class NodeListResult
    implements NodeQueries.NodesResult
{

    public final Status status;
    public final List results;

    public NodeListResult(Status status1, List list)
    {
        status = status1;
        results = list;
    }

    @Override
    public final Status getStatus()
    {
        return status;
    }

    @Override
    public final List<WearNode> getResults()
    {
        return results;
    }
}
