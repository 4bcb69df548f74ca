package unnamed;

public interface ResultCallback3 {

    public void onResult(String result, int ret, boolean refresh);

}
