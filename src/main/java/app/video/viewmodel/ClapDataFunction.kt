/*
 * Function object passing a clap count to sendClapData.
 */
package app.video.viewmodel

class ClapDataFunction(private val viewModel: VideoViewModel) :
    (Int) -> Unit {
    override fun invoke(clap: Int) {
        viewModel.sendClapData(clap)
    }
}
