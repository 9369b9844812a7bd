package app.main

import v.x.o

interface DestinationListener {
  fun onDestinationSelected(destination: o)
}
