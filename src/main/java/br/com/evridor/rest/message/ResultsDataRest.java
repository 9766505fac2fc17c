/*
 * Wraps a single IssuesDataRest under the field results. Its setter returns void, not this.
 */
package br.com.evridor.rest.message;

public class ResultsDataRest
{
    private IssuesDataRest results;

    public IssuesDataRest getResults()
    {
        return this.results;
    }
    public void setResults(IssuesDataRest results)
    {
        this.results = results;
    }

}
